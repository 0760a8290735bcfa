/*
 * Supplies a ViewPager with fragments and tab titles from two lists passed in by the caller.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class YuanzhuVpAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mStrings;
    public YuanzhuVpAdapter(@NonNull FragmentManager fm,ArrayList<Fragment> fragment,ArrayList<String> strings)
    {
        super(fm);
        mFragments=fragment;
        mStrings=strings;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the title list, so the fragment list needs at least as many
        // entries or getItem fails for the last pages.
        return mStrings.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mStrings.get(position);
    }
}
