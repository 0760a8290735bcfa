/*
 * Shows three tabs, each backed by a Laoren_Fragment created with its tab's title, and pages
 * between them with a ViewPager. initData creates the fragments in the same order as titles.
 * initView passes both to MainPagerAdapter and links the tabs to the pager, so it needs the
 * fragments from initData.
 */
package com.yl.wisdom.ui;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MainPagerAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.fragment.Laoren_Fragment;
import com.yl.wisdom.utils.IndicatorLineUtil;

import java.util.ArrayList;

public class YuanzhuActivity extends BaseActivity {


    private ArrayList<BaseLazyFragment> mFragments;
    private MainPagerAdapter mMainPagerAdapter;
    /**
     * Each title is both the label of a tab and the argument of the fragment at the same index.
     */
    private String[] titles = {"老人类", "疾病类", "伤残类"};
    @BindView(R.id.tab_yuanzhu)
    TabLayout tabYuanzhu;
    @BindView(R.id.vp_yuanzhu)
    ViewPager vpYuanzhu;

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(Laoren_Fragment.newInstance(titles[0]));
        mFragments.add(Laoren_Fragment.newInstance(titles[1]));
        mFragments.add(Laoren_Fragment.newInstance(titles[2]));
    }

    @Override
    public void initView() {
        getTitlebar().setTitle("生命援助");
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        vpYuanzhu.setAdapter(mMainPagerAdapter);
        // Builds the tabs from the adapter's page titles and keeps tab selection and paging in
        // step.
        tabYuanzhu.setupWithViewPager(vpYuanzhu);
        IndicatorLineUtil.setIndicator(tabYuanzhu, 30, 30);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_yuanzhu;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }
}
