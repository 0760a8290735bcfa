/*
 * Supplies BaseLazyFragment pages to a ViewPager from a list, with the page count equal to the
 * list size and optional titles taken by position.
 */
package com.yl.wisdom.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yl.wisdom.base.BaseLazyFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter{

    private List<BaseLazyFragment> listFragment;
    /**
     * Set only by the three-argument constructor; after the two-argument one it stays null, so
     * getPageTitle may only be called when titles were given, and the array needs an entry for
     * every page.
     */
    private String[] titles;
    public MainPagerAdapter(FragmentManager fm,List<BaseLazyFragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }
    public MainPagerAdapter(FragmentManager fm,List<BaseLazyFragment> listFragment,String[] titles) {
        super(fm);
        this.listFragment = listFragment;
        this.titles = titles;
    }
    @Override
    public BaseLazyFragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
