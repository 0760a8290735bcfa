/*
 * Shows a shop home screen: a two-column grid of best goods, a vertical list of recommended goods,
 * and a cart-count badge on the shop icon. Both goods lists load page by page from one POST
 * endpoint. pageNum and isLoadMore are shared between the refresh and load-more callbacks and
 * getShopGoods's response handler. onRefresh and onVisible start again from page one and replace
 * the lists, while onLoadMore moves on one page and appends. selectCartMoney fills the badge at
 * initData and again on each cart-change event, and tapping an item opens the goods detail screen
 * with that item's fields as extras.
 */
package com.yl.wisdom.fragment.home_ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.GoodsAdapter;
import com.yl.wisdom.adapter.self_mall.MainGoodsAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.EventShopCardNum;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.bean.Sq_GoodsCart_mBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.ui.shop.ShopCardActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GridDividerItemDecoration;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import q.rorbin.badgeview.QBadgeView;

public class Store_Fragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerviewGoods;
    @BindView(R.id.recyclerview_tuijian)
    RecyclerView recyclerviewTuijian;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_shop)
    ImageView ivShop;
    /**
     * Page to request next; page 1 is the only page whose response also reloads the best-goods
     * grid.
     */
    private int pageNum = 1;
    private GoodsAdapter mGoodsAdapter;
    private MainGoodsAdapter mMainGoodsAdapter;


    /**
     * Best goods shown in the grid; only responses for page 1 refill it.
     */
    private List<ShopHomeGoodsBean.DataBean.SktGoodsListBestBean> mSktGoodsListBestBeans = new ArrayList<>();
    /**
     * Recommended goods shown in the list; a load-more response appends to it, any other response
     * replaces it.
     */
    private List<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> mSktGoodsListRecomBeans = new ArrayList<>();
    /**
     * True while a load-more request is pending; the response handler uses it to choose between
     * appending and replacing, and stopRefresh resets it.
     */
    private boolean isLoadMore = false;
    private QBadgeView mBadgeView;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView() {

        recyclerviewGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerviewGoods.addItemDecoration(new GridDividerItemDecoration(4, 4, Color.parseColor("#FFFFFF")));
        recyclerviewTuijian.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapters get the same list objects that getShopGoods later clears and fills before
        // calling notifyDataSetChanged, so these fields must not be reassigned.
        mGoodsAdapter = new GoodsAdapter(mActivity, R.layout.adpater_item_goods, mSktGoodsListRecomBeans);
        mMainGoodsAdapter = new MainGoodsAdapter(mActivity, R.layout.adapter_item_main_goods, mSktGoodsListBestBeans);
        recyclerviewGoods.setAdapter(mMainGoodsAdapter);
        recyclerviewTuijian.setAdapter(mGoodsAdapter);
        // This fragment handles both the pull-to-refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The badge is placed at the top end corner of the cart icon; selectCartMoney sets its
        // number later.
        mBadgeView = new QBadgeView(mActivity);
        mBadgeView.bindTarget(ivShop)
                .setGravityOffset(2, 2, true)
                .setBadgeTextSize(7, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeBackgroundColor(Color.parseColor("#FF3939"));


    }

    @Override
    protected void setListener() {
        // This listener wraps its work in try/catch, so an error while building the intent is
        // printed, not thrown; position indexes mSktGoodsListRecomBeans directly.
        mGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                    // The goods id is sent as a String and the other extras as the getters return
                    // them; both listeners use the same extra keys.
                    intent.putExtra("SQ_goodsid", String.valueOf(mSktGoodsListRecomBeans.get(position).getGoodsid()));
                    intent.putExtra("goodsName", mSktGoodsListRecomBeans.get(position).getGoodsname());
                    intent.putExtra("shopPrice", mSktGoodsListRecomBeans.get(position).getShopprice());
                    intent.putExtra("marketPrice", mSktGoodsListRecomBeans.get(position).getMarketprice());
                    intent.putExtra("scanNum", mSktGoodsListRecomBeans.get(position).getVisitnum());
                    intent.putExtra("gallery", mSktGoodsListRecomBeans.get(position).getGallery());
                    intent.putExtra("img", mSktGoodsListRecomBeans.get(position).getGoodsimg());
                    intent.putExtra("isSpec", mSktGoodsListRecomBeans.get(position).getIsspec());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Same extras as above, read from the best-goods list behind the grid.
        mMainGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("SQ_goodsid", String.valueOf(mSktGoodsListBestBeans.get(position).getGoodsid()));
                intent.putExtra("goodsName", mSktGoodsListBestBeans.get(position).getGoodsname());
                intent.putExtra("shopPrice", mSktGoodsListBestBeans.get(position).getShopprice());
                intent.putExtra("marketPrice", mSktGoodsListBestBeans.get(position).getMarketprice());
                intent.putExtra("scanNum", mSktGoodsListBestBeans.get(position).getVisitnum());
                intent.putExtra("gallery", mSktGoodsListBestBeans.get(position).getGallery());
                intent.putExtra("img", mSktGoodsListBestBeans.get(position).getGoodsimg());
                intent.putExtra("isSpec", mSktGoodsListBestBeans.get(position).getIsspec());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }



    @Override
    protected void initData() {
        // Only the cart count is fetched here; goods are fetched from onVisible and the refresh
        // callbacks.
        selectCartMoney();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onVisible() {
        // Each call reloads the first page and turns load-more back on, undoing a no-more-data
        // state left by an earlier last page.
        pageNum = 1;
        getShopGoods();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
    }

    //获取店铺商品数据
    private void getShopGoods() {
        Map<String, String> map = new HashMap<>();
        // The shop id is fixed at 1 and each page asks for 10 items.
        map.put("shopid", "1");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");

        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkySktGoodsList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String jsonStr, int id) {
                try {
                    ShopHomeGoodsBean shopHomeGoodsBean = GsonUtil.convertData(jsonStr, ShopHomeGoodsBean.class);

                    // Only the first page refills the best-goods grid; later pages leave it
                    // untouched.
                    if (pageNum == 1) {
                        mSktGoodsListBestBeans.clear();
                        List<ShopHomeGoodsBean.DataBean.SktGoodsListBestBean> bestBeanList = shopHomeGoodsBean.getData().getSktGoodsListBest();
                        if (bestBeanList != null && bestBeanList.size() >= 4) {
                            bestBeanList.subList(0, 3);
                        }
                        // If getSktGoodsListBest is null, the best list stays empty.
                        if (bestBeanList != null) {
                            mSktGoodsListBestBeans.addAll(bestBeanList);
                        }
                        mMainGoodsAdapter.notifyDataSetChanged();
                    }
                    // A refresh replaces the recommended list and a load-more appends to it.
                    // Example: page 1 gives 10 items, then a load-more of page 2 adds 10 more for
                    // 20 in total.
                    if (!isLoadMore) {
                        mSktGoodsListRecomBeans.clear();
                    }
                    // A null recommended list or null data makes this throw; the catch below still
                    // ends the refresh and load-more indicators.
                    mSktGoodsListRecomBeans.addAll(shopHomeGoodsBean.getData().getSktGoodsListRecom());
                    // Load-more turns off once the list holds at least the total the server
                    // reports. Example with a total of 23 and pages of 10: 10 items after page 1,
                    // 20 after page 2, 23 after page 3, so page 3 turns it off.
                    if (mSktGoodsListRecomBeans.size() >= shopHomeGoodsBean.getData().getSktGoodsListRecomtotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(true);
                    }
                    mGoodsAdapter.notifyDataSetChanged();

                    stopRefresh();
                } catch (Exception e) {
                    stopRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception i, int id) {
                // The decrement must happen before stopRefresh, which clears isLoadMore; a failed
                // refresh keeps pageNum at 1.
                if (isLoadMore) {
                    pageNum--;
                }
                stopRefresh();
            }
        });

    }

    /**
     * Ends both indicators whichever action started the request. refreshLayout is null-checked
     * because unbinding the views sets that field to null while a request can still be pending.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        isLoadMore = false;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is rolled back if the request fails, so the next load-more asks for that page again.
        pageNum++;
        isLoadMore = true;
        getShopGoods();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes back to page one and clears isLoadMore, so the response replaces both lists;
        // load-more is then turned back on in case a last page had turned it off.
        pageNum = 1;
        isLoadMore = false;
        getShopGoods();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
    }

    @OnClick(R.id.iv_shop)
    public void onViewClicked() {

        // The cart screen opens only when Intercept.LogeIntercept returns true for this activity
        // and the given name.
        if (Intercept.LogeIntercept(mActivity, "ShopCardActivity")) {
            startActivity(new Intent(mActivity, ShopCardActivity.class));
        }
    }

    /**
     * 查询购物车数据
     */
    private void selectCartMoney() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("shopid", "1");
            map.put("sktCarts", "sktCarts");
            // The user id is read through SPF under the key "UID", with "" passed as the default.
            map.put("userid", SPF.getData(mActivity, "UID", ""));
            new OkHttp().Ok_Post(APP_URL.api + "/api/sktcarts/selectCartMoney", map, new OkHttp.Iok_Post() {
                @Override
                public void onResponse(String jsonStr, int id) {
                    try {
                        Sq_GoodsCart_mBean sq_goodsCart_mBean = new Gson().fromJson(jsonStr, Sq_GoodsCart_mBean.class);
                        // The badge changes only for code 0; any other code, a parse error or a
                        // network error leaves it as it was.
                        if (sq_goodsCart_mBean.getCode() == 0) {
                            mBadgeView.setBadgeNumber(sq_goodsCart_mBean.getData().getSktCartsSize());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception i, int id) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        try {
            if (event == null) {
                return;
            }
            // The event data is cast to EventShopCardNum. Any other payload throws a
            // ClassCastException, which is caught and printed, so only a cart-change event with
            // isChange true fetches the count again.
            if (((EventShopCardNum) event.getData()).isChange()) {
                selectCartMoney();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
