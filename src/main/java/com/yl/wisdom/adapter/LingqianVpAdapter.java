/*
 * Backs a ViewPager with a list of fragments plus a list of page titles matched by index.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LingqianVpAdapter extends FragmentPagerAdapter {
    public LingqianVpAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> strings) {
        super(fm);
        mFragments = fragments;
        mStrings = strings;
    }

    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mStrings;

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows the titles list, while getItem reads mFragments, so both lists must
        // line up and the fragments list must be at least as long.
        return mStrings.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mStrings.get(position);
    }
}
