/*
 * Feeds a ViewPager from two parallel lists: fragments by position, and a title string for each
 * page.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class KuaiyaoVpAdapter extends FragmentPagerAdapter {
    public KuaiyaoVpAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> strings) {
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
        // The count is taken from the titles, so every index below it must also exist in
        // mFragments.
        return mStrings.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mStrings.get(position);
    }
}
