/*
 * Serves fragments to a ViewPager through FragmentPagerAdapter, taking each page from the given
 * list by its index.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of the home screen's tabs: one page per fragment, in list order.
 */
public class VpAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;

    public VpAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // The caller's own list is kept, not a copy, so the page count follows any later change to
        // that list.
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
