/*
 * Pages a ViewPager through caller-supplied fragments, using the matching entry of a parallel
 * string list as each page's title.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class YueVpAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mStrings;
    public YueVpAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> stringList) {
        super(fm);
        mFragments=fragments;
        this.mStrings=stringList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the title list alone. Keep both lists the same length and in the same
        // order, since getItem and getPageTitle index them with one position.
        return mStrings.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mStrings.get(position);
    }
}
