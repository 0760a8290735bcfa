/*
 * Hosts the exchange history in two swipeable tabs, each an ExchangeRecordsFragment built with its
 * own argument. The tabs follow the pager. The "pos" intent extra picks the tab shown first.
 */
package com.yl.wisdom.ui.home.integral;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MainPagerAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.fragment.home_ui.ExchangeRecordsFragment;
import com.yl.wisdom.utils.IndicatorLineUtil;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Tab order follows the list order: "shipped" pairs with newInstance(1), and "awaiting
     * shipment" pairs with newInstance(0).
     */
    private String[] titles = {"已发货", "待发货"};
    private List<BaseLazyFragment> mOrderFragmentList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_records;
    }

    @Override
    protected void initData() {
        // Clearing first keeps the list at two fragments if initData runs again.
        mOrderFragmentList.clear();
        mOrderFragmentList.add(ExchangeRecordsFragment.newInstance(1));
        mOrderFragmentList.add(ExchangeRecordsFragment.newInstance(0));
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mOrderFragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 5 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        IndicatorLineUtil.setIndicator(tabLayout, 65, 65);
        // The default is 0, which opens the shipped tab. Passing 1 opens the awaiting-shipment
        // tab.
        int pos = this.getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("兑换记录");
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
