/*
 * Pages a fixed set of fragments in a ViewPager, taking the page count and the tab titles from the
 * string list. Both lists are kept by reference and paired by index, so the fragment list needs at
 * least as many entries as the title list.
 */
package com.yl.wisdom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class YishengVpAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mStrings;




    public YishengVpAdapter(@NonNull FragmentManager fm,ArrayList<Fragment> fragments, ArrayList<String> strings) {
        super(fm);
        this.mFragments=fragments;
        this.mStrings=strings;


    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException when the fragment list is shorter than the title count
        // and a page past its end is requested.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so each title index must also have a fragment.
        return  mStrings.size();
    }

    /*
    * 方法：返回titlelist中对应的数据
    * */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return mStrings.get(position);
    }
}
