/*
 * Builds the collectibles screen from the server's category list. For each category, the response
 * callback adds an AuctionFragment keyed by the category id and a tab titled with its name, then
 * gives both lists to a new OldPagerAdapter. The pager has no adapter and shows no tabs until a
 * reply with code 0 arrives. The right title opens MyPublishActivity, and the publish button opens
 * CreateAuctionActivity.
 */
package com.yl.wisdom.ui.home.auction;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.OldPagerAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.Olb_h_tBean;
import com.yl.wisdom.fragment.home_ui.AuctionFragment;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 老物收藏: one auction list (AuctionFragment) per collectible category, with entries to publish a
 * new item and to the user's own published items.
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_collect)
    ViewPager vpCollect;

    /**
     * mFragmentList and mTitles are parallel: index i in each belongs to the same category, so
     * they are always filled together in one loop.
     */
    private List<BaseLazyFragment> mFragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collect;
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
        getTitlebar().setTitle("老物收藏");
        getTitlebar().setRightTitle("我的发布");
        twoSellCatsList();
    }

    /**
     * Builds one tab per category; each list is asked for by the category id.
     */
    private void twoSellCatsList() {
        // The category request takes no parameters, so the map is sent empty.
        Map<String, Object> param = new HashMap<>();
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoods/twoSellCatsList", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Olb_h_tBean bean = new Gson().fromJson(response, Olb_h_tBean.class);
                    // A non-zero code, a parse failure or a null category list leaves the pager
                    // without tabs.
                    if (bean.getCode() == 0) {
                        // Both lists are cleared first so a repeated success does not double the
                        // tabs.
                        mFragmentList.clear();
                        mTitles.clear();
                        for (Olb_h_tBean.DataBean.TwoSellCatsListBean cat : bean.getData().getTwoSellCatsList()) {
                            mFragmentList.add(AuctionFragment.newInstance(cat.getHyId()));
                            mTitles.add(cat.getHyName());
                        }
                        // A fresh adapter is set on every success, and the tab strip is linked
                        // after it so the tabs are built from this adapter.
                        vpCollect.setAdapter(new OldPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
                        tabCollect.setupWithViewPager(vpCollect);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, and the pager stays without an adapter.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onRightClick(View v) {
        // Opens the user's own published items, matching the "我的发布" right title set in initView.
        startActivity(new Intent(this, MyPublishActivity.class));
    }

    /**
     * 发布藏品: a new item starts in status 0 (not submitted).
     */
    @OnClick(R.id.tv_publish_collect)
    public void onViewClicked() {
        Intent intent = new Intent(this, CreateAuctionActivity.class);
        intent.putExtra("status", 0);
        startActivity(intent);
    }
}
