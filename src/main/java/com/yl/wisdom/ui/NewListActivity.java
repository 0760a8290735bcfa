/*
 * Shows two news pages in a swipeable pager with a tab strip above it. initView builds the
 * fragment list and the title list in matching order and hands both to NewListAdapter. The tabs
 * are then linked to the pager.
 */
package com.yl.wisdom.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.NewListAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.fragment.NewList_Fragment;
import com.yl.wisdom.fragment.NewXiang_Fragment;

import java.util.ArrayList;

/**
 * 新闻: the two news-by-type pages (NewList_Fragment, NewXiang_Fragment) under tabs.
 */
public class NewListActivity extends BaseActivity {

    @BindView(R.id.tab_newlist)
    TabLayout tabNewlist;
    @BindView(R.id.vp_newlist)
    ViewPager vpNewlist;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_list;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("新闻");
        // The fragment and title lists are paired by index: "新闻" labels NewList_Fragment and "资讯"
        // labels NewXiang_Fragment. Both lists must keep the same order and size.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewList_Fragment());
        fragments.add(new NewXiang_Fragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("新闻");
        titles.add("资讯");
        vpNewlist.setAdapter(new NewListAdapter(getSupportFragmentManager(), fragments, titles));
        // Runs after setAdapter, so the tabs are built from the adapter already in place. Tapping
        // a tab then pages the pager, and swiping moves the tab indicator.
        tabNewlist.setupWithViewPager(vpNewlist);
    }
}
