/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles, where index i in
 * both lists belongs to the same page. The page count comes from the title list, so the two lists
 * have to be the same length and in the same order.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class DingdanVpAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mStrings;
    /**
     * Both lists are kept by reference. Changing them afterwards changes what the pager reads the
     * next time it asks for a page or title.
     */
    public DingdanVpAdapter(@NonNull FragmentManager fm,ArrayList<Fragment> fragments,ArrayList<String> mString) {
        super(fm);
        this.mFragments=fragments;
        this.mStrings=mString;
    }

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
    return    mStrings.get(position);
    }
}
