/*
 * Builds the business-circle orders screen: five tabs, each backed by an Order_SqFragment created
 * with its tab's index, paged by a ViewPager whose tab strip is a TabLayout.
 */
package com.yl.wisdom.ui.business_circle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.YueVpAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.fragment.business_circle_fragment.Order_SqFragment;
import com.yl.wisdom.utils.IndicatorLineUtil;

import java.util.ArrayList;

public class Order_SqActivity extends BaseActivity {

    @BindView(R.id.order_sq_TabLayout)
    TabLayout orderSqTabLayout;
    @BindView(R.id.order_sq_ViewPager)
    ViewPager orderSqViewPager;

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order__sq;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }
    @Override
    protected void initView() {
        getTitlebar().setTitle("商圈订单");

        // Titles and fragments are handed to the adapter side by side, so the title at index i
        // labels the fragment built with i. Reordering one list without the other mislabels the
        // tabs.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待接单");
        titles.add("已接单");
        titles.add("已完成");

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Order_SqFragment(0,""));
        fragments.add(new Order_SqFragment(1,""));
        fragments.add(new Order_SqFragment(2,""));
        fragments.add(new Order_SqFragment(3,""));
        fragments.add(new Order_SqFragment(4,""));
        YueVpAdapter yueVpAdapter = new YueVpAdapter(getSupportFragmentManager(), fragments, titles);
        orderSqViewPager.setAdapter(yueVpAdapter);
        // setupWithViewPager builds its tabs from the adapter's page titles, so it must come after
        // setAdapter. The indicator call then acts on tabs that now exist.
        orderSqTabLayout.setupWithViewPager(orderSqViewPager);
        IndicatorLineUtil.setIndicator(orderSqTabLayout,0,0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate, for the same reason as the other screens: the required
        // lookups need the layout in place.
        ButterKnife.bind(this);
    }

}
