/*
 * Shows the user's orders as three swipeable tabs: service, business-circle and second-hand
 * orders, each a fragment in a ViewPager. initData builds the fragments and their tab titles in
 * matching order. initView hands both lists to DingdanVpAdapter, links the TabLayout to the pager
 * and styles the tab indicator.
 */
package com.yl.wisdom.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.DingdanVpAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.fragment.Ershou_Fragment;
import com.yl.wisdom.fragment.Fuwu_Fragment;
import com.yl.wisdom.fragment.Shangquan_Fragment;
import com.yl.wisdom.utils.IndicatorLineUtil;

import java.util.ArrayList;

public class DingdanActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_dingdan)
    TabLayout tabDingdan;
    @BindView(R.id.vp_dingdan)
    ViewPager vpDingdan;
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mStrings;
    private DingdanVpAdapter mDingdanVpAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dingdan;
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
    public void initData() {
        // Fragments and titles are paired by index, so a new tab needs an entry in both lists at
        // the same position.
        mFragments = new ArrayList<>();
        mFragments.add(new Fuwu_Fragment());
        mFragments.add(new Shangquan_Fragment());
        mFragments.add(new Ershou_Fragment());

        mStrings = new ArrayList<>();
        mStrings.add("服务订单");
        mStrings.add("商圈订单");
        mStrings.add("二手交易订单");
    }

    @Override
    public void initView() {
        getTitlebar().setTitle("我的订单");
        // Reads mFragments and mStrings, so initData must have filled them before this runs.
        mDingdanVpAdapter = new DingdanVpAdapter(getSupportFragmentManager(), mFragments, mStrings);
        vpDingdan.setAdapter(mDingdanVpAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        tabDingdan.setupWithViewPager(vpDingdan);
        IndicatorLineUtil.setIndicator(tabDingdan, 20, 20);
    }

}
