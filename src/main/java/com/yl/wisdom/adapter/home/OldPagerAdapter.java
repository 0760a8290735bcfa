/*
 * Supplies a ViewPager with a fixed list of lazy fragments and, optionally, a matching list of tab
 * titles, giving one fragment and one title for each page index.
 */
package com.yl.wisdom.adapter.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yl.wisdom.base.BaseLazyFragment;

import java.util.List;

public class OldPagerAdapter extends FragmentPagerAdapter {
    private List<BaseLazyFragment> listFragment;
    /**
     * Set only by the three-argument constructor, so with the two-argument one it stays null;
     * getPageTitle reads it by the same index as the fragments, so it needs at least as many
     * entries as listFragment.
     */
    private List<String> titles;

    public OldPagerAdapter(FragmentManager fm, final List<BaseLazyFragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    public OldPagerAdapter(@NonNull FragmentManager fm, List<BaseLazyFragment> listFragment, List<String> titles) {
        super(fm);
        this.listFragment = listFragment;
        this.titles = titles;
    }

    @NonNull
    @Override
    public BaseLazyFragment getItem(final int position) {

        return listFragment.get(position);
    }

    @Override
    public int getCount() {

        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


}
