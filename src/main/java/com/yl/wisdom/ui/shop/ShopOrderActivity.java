/*
 * Shows the user's shop orders as five swipeable tabs, one OrderFragment per tab, built with the
 * indices 0 to 4 in the same order as the tab titles. initData builds the fragment list and pager
 * adapter, links the TabLayout to the ViewPager and opens the tab given by the "pos" intent extra.
 * On every resume the activity asks the server whether the user has a payment password and caches
 * the answer in hasPsw, which other code reads through isHasPsw. The flag is written only from the
 * asynchronous response, so it is false until the first reply with code 0 arrives.
 */
package com.yl.wisdom.ui.shop;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MainPagerAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.fragment.shop.OrderFragment;
import com.yl.wisdom.utils.IndicatorLineUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopOrderActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Passed to MainPagerAdapter together with mOrderFragmentList, so entry i sits beside the
     * fragment created with index i.
     */
    private String[] titles = {"全部", "待支付", "待发货", "已发货", "已完成"};
    private MainPagerAdapter mMainPagerAdapter;
    private List<BaseLazyFragment> mOrderFragmentList = new ArrayList<>();

    /**
     * Set only by getUserPayPsw's response; a failed request or unparsable body leaves the
     * previous value in place.
     */
    private boolean hasPsw;


    public boolean isHasPsw() {
        return hasPsw;
    }

    @Override
    protected void initData() {

        // Cleared first so a second call to initData does not append another five fragments behind
        // the first set.
        mOrderFragmentList.clear();
        mOrderFragmentList.add(OrderFragment.newInstance(0));
        mOrderFragmentList.add(OrderFragment.newInstance(1));
        mOrderFragmentList.add(OrderFragment.newInstance(2));
        mOrderFragmentList.add(OrderFragment.newInstance(3));
        mOrderFragmentList.add(OrderFragment.newInstance(4));
        mMainPagerAdapter =
                new MainPagerAdapter(getSupportFragmentManager(), mOrderFragmentList, titles);
        viewPager.setAdapter(mMainPagerAdapter);
        // A limit of 5 exceeds the four neighbours any page can have, so every order tab stays
        // alive and switching tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        IndicatorLineUtil.setIndicator(tabLayout, 10, 10);
        // Defaults to 0, the first tab; ViewPager clamps an out-of-range position to the nearest
        // valid page, so 7 opens the last tab.
        int pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on each resume so the flag reflects changes made while another screen was in
        // front.
        getUserPayPsw();
    }

    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(this, "UID", ""),
                new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Code 0 means a password exists and any other code means none; a
                            // parse error skips both assignments.
                            if (jsonObject.getInt("code") == 0) {
                                hasPsw = true;
                            } else {
                                hasPsw = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }




    @Override
    protected void initView() {
        getTitlebar().setTitle("商城订单");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }
}
