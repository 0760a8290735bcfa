/*
 * Pages a fixed set of fragments in a ViewPager, giving each page a title from a parallel list of
 * strings. The page count comes from the titles list, while getItem indexes the fragments list, so
 * there must be at least as many fragments as titles.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class KuaidiVpAdapter extends FragmentPagerAdapter {
    public KuaidiVpAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> strings) {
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
        return mStrings.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mStrings.get(position);
    }
}
