/*
 * Shows a titled screen of service orders split into five tabs, each backed by its own
 * Order_psFragment. initView builds parallel lists of tab titles and fragments and hands both to a
 * YueVpAdapter on the ViewPager. The TabLayout then takes its tabs from the pager. onCreate binds
 * the annotated views with ButterKnife after the base class's onCreate has run.
 */
package com.yl.wisdom.ui.PensionServices;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.YueVpAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.fragment.PensionServices_f.Order_psFragment;
import com.yl.wisdom.utils.IndicatorLineUtil;

import java.util.ArrayList;

public class Order_PSActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.order_ps_TabLayout)
    TabLayout orderPsTabLayout;
    @BindView(R.id.order_ps_ViewPager)
    ViewPager orderPsViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("我的服务");

        // Titles are matched to fragments by index, so this list and the fragment list must keep
        // the same length and order.
        ArrayList<String> facilitator_classifyStrs = new ArrayList<>();
        facilitator_classifyStrs.add("全部");
        facilitator_classifyStrs.add("待付款");
        facilitator_classifyStrs.add("待接单");
        facilitator_classifyStrs.add("待服务");
        facilitator_classifyStrs.add("已完成");

        ArrayList<Fragment> facilitator_classifyFragments = new ArrayList<>();
        // The first fragment, under the 全部 tab, gets -1. The next four get 0 through 3 in the same
        // order as the remaining titles, each with an empty second argument.
        Order_psFragment order_psAllFragment = new Order_psFragment(-1,"");
        facilitator_classifyFragments.add(order_psAllFragment);

        Order_psFragment order_psFragment = new Order_psFragment(0,"");
        facilitator_classifyFragments.add(order_psFragment);

        Order_psFragment order_psFragment2 = new Order_psFragment(1,"");
        facilitator_classifyFragments.add(order_psFragment2);

        Order_psFragment order_psFragment3 = new Order_psFragment(2,"");
        facilitator_classifyFragments.add(order_psFragment3);

        Order_psFragment order_psFragment4 = new Order_psFragment(3,"");
        facilitator_classifyFragments.add(order_psFragment4);


        //关联数据源
        YueVpAdapter facilitatorviewpagerAdapter = new YueVpAdapter(getSupportFragmentManager(),
                facilitator_classifyFragments, facilitator_classifyStrs);
//      关联Adapter
        orderPsViewPager.setAdapter(facilitatorviewpagerAdapter);
//      TabLayout与ViewPager关联
        orderPsTabLayout.setupWithViewPager(orderPsViewPager);
        // Runs only after setupWithViewPager has created the five tabs from the adapter's titles.
        IndicatorLineUtil.setIndicator(orderPsTabLayout, 5, 5);
    }


    /**
     * Resource ids supplied to the base class: this toolbar layout, then the status bar colour and
     * the content layout below.
     */
    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order__ps;
    }
}
