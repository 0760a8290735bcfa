/*
 * The post-payment screen. It offers two exits and shows a list of recommended goods. initData
 * reads the order id and number from the launching intent, and the "view order" button forwards
 * them to OrderDetailActivity. initView builds the list adapter and requests the first page of
 * goods, and the response fills the shared list in place. setListener uses the adapter that
 * initView creates, so initView must run before it. A tap on an item opens GoodsDetailActivity
 * with that item's fields.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.HomeActivity;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.GoodsAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PayOkActivity extends BaseActivity {


    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_scan_shop)
    TextView tvScanShop;
    @BindView(R.id.recyclerview_tuijian)
    RecyclerView recyclerviewTuijian;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Wraps mGoodsAdapter so the empty_nodata layout shows while the list has no items. Change
     * notifications go through this wrapper, not the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    private GoodsAdapter mGoodsAdapter;
    /**
     * When this is false, a response replaces the list. When it is true, the response is appended
     * to the list. stopRefresh resets it to false after every response, whether the request
     * succeeded or failed.
     */
    private boolean isLoadMore = false;

    /**
     * The backing list shared with GoodsAdapter. It is changed in place so the adapter sees each
     * update, and the click handler reads it by adapter position.
     */
    private List<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> mSktGoodsListRecomBeans = new ArrayList<>();
    /**
     * Sent as the pageNum parameter of each request, with a fixed page size of 10.
     */
    private int pageNum = 1;

    /**
     * Read from the launching intent in initData and passed on unchanged. getStringExtra gives
     * null when the extra is absent.
     */
    private String orderid;
    private String orderno;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_ok;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void initData() {
        orderid = getIntent().getStringExtra("orderid");
        orderno = getIntent().getStringExtra("orderno");

    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("提示");
        // The adapter chain is built before setListener attaches its click listener to
        // mGoodsAdapter, which would be null if this order were reversed.
        recyclerviewTuijian.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAdapter = new GoodsAdapter(this, R.layout.adpater_item_goods, mSktGoodsListRecomBeans);
        mEmptyWrapper = new EmptyWrapper(mGoodsAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerviewTuijian.setAdapter(mEmptyWrapper);

        // Fires the first page request as soon as the list is ready to show results.
        getShopGoods();
    }

    @Override
    protected void setListener() {
        mGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any exception while reading the item or building the intent is printed, and the
                // tap is then ignored.
                try {
                    Intent intent = new Intent(PayOkActivity.this, GoodsDetailActivity.class);
                    // The numeric goods id is sent as a String under the key SQ_goodsid. The
                    // remaining extras copy the item's own fields.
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
    }


    /**
     * Posts shopid "1", pageNum and pageSize 10 to the recommended-goods endpoint. The callback
     * parses ShopHomeGoodsBean, updates the shared list and refreshes the wrapper.
     */
    private void getShopGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("shopid", "1");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkySktGoodsList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopHomeGoodsBean bean = GsonUtil.convertData(response, ShopHomeGoodsBean.class);
                    // A fresh load clears the old items first, so repeated requests do not
                    // duplicate them.
                    if (!isLoadMore) {
                        mSktGoodsListRecomBeans.clear();
                    }
                    // Compares the count held before this page is added with the server total. For
                    // example, 10 items held with a total of 10 turns load-more off. On a fresh
                    // load the list was just cleared to 0, so this branch runs only when the total
                    // is 0.
                    if (mSktGoodsListRecomBeans.size() >= bean.getData().getSktGoodsListRecomtotal()) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                    mSktGoodsListRecomBeans.addAll(bean.getData().getSktGoodsListRecom());
                    mEmptyWrapper.notifyDataSetChanged();

                    // stopRefresh runs on success, on parse failure and on network error, so the
                    // load-more spinner always finishes.
                    stopRefresh();
                } catch (Exception e) {
                    stopRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
            }
        });
    }

    /**
     * The null check covers a response that arrives after unbind has cleared the bound layout
     * field.
     */
    private void stopRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @OnClick({R.id.tv_look_order, R.id.tv_scan_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishing removes this screen from the back stack, so Back from the order detail
            // does not return here. The same holds for the second button.
            case R.id.tv_look_order://查看订单
                Intent intent = new Intent(PayOkActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("orderno", orderno);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_scan_shop://继续逛逛
                Intent intent1 = new Intent(PayOkActivity.this, HomeActivity.class);
                // Opens HomeActivity with the int extra "pos" set to 2.
                intent1.putExtra("pos", 2);
                startActivity(intent1);
                finish();
                break;
        }

    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

}
