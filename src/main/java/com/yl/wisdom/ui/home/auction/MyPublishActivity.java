package com.yl.wisdom.ui.home.auction;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.OldPagerAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.fragment.auction.Old_my_BuyFragment;
import com.yl.wisdom.fragment.auction.Old_my_FBFragment;
import com.yl.wisdom.fragment.auction.Old_my_OfferFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的发布: the user's published items in five tabs, one per monStatus 1 to 5 (under review,
 * approved, in auction, finished, rejected or off shelf), then the user's own bids and the items
 * he won.
 */
public class MyPublishActivity extends BaseActivity {

    @BindView(R.id.tab_publish)
    TabLayout tabPublish;
    @BindView(R.id.vp_publish)
    ViewPager vpPublish;

    /**
     * Tab i of the first five shows monStatus i + 1.
     */
    private List<String> mTitles = Arrays.asList("审核中", "待拍卖", "拍卖中", "已结束", "未通过", "我的出价", "我的拍得");

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_publish;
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
        getTitlebar().setTitle("我的发布");
        List<BaseLazyFragment> fragments = new ArrayList<>();
        // Status numbers start at 1: index 0 gets 1 and index 4 gets 5. The fragments must stay in
        // mTitles order.
        for (int i = 1; i <= 5; i++) {
            fragments.add(new Old_my_FBFragment(i));
        }
        // Bids and won items follow the five status tabs, matching the last two titles.
        fragments.add(new Old_my_OfferFragment());
        fragments.add(new Old_my_BuyFragment());
        vpPublish.setAdapter(new OldPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        // A limit of 7 covers the 6 other pages on either side of any page, so switching tabs
        // never destroys a page.
        vpPublish.setOffscreenPageLimit(mTitles.size());
        tabPublish.setupWithViewPager(vpPublish);
    }
}
