/*
 * Shows a business-circle screen with a horizontal strip of recommended goods, a vertical list of
 * nearby shops, and category tiles that open BusinessActivity. onCreate binds the views, builds
 * both lists and their tap handlers in initView (which also requests the goods), fetches the
 * industry list to set HYID, then loads nearby shops from either a saved latitude and longitude or
 * a new location fix. A goods reply replaces the list unless isLoadMore is set, and stopRefresh
 * clears that flag after each reply. Tapping a shop needs a saved UID and opens LoginActivity when
 * there is none.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.AroundShopAdapter;
import com.yl.wisdom.adapter.self_mall.GoodsAdapter2;
import com.yl.wisdom.bean.AroundShopBean;
import com.yl.wisdom.bean.SQTypeBean;
import com.yl.wisdom.bean.ShopRecommend;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.LocationUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShangquanActivity extends AppCompatActivity implements View.OnClickListener, OnLoadMoreListener {

    /**
     * Zero-based position in the industry list that getSQ reads HYID from; each category tile sets
     * it to its BusinessID minus one.
     */
    private int categoryIndex;
    @BindView(R.id.sq_ll_1)
    LinearLayout sqLl1;
    @BindView(R.id.sq_ll_2)
    LinearLayout sqLl2;
    @BindView(R.id.sq_ll_3)
    LinearLayout sqLl3;
    @BindView(R.id.sq_ll_4)
    LinearLayout sqLl4;
    @BindView(R.id.sq_ll_5)
    LinearLayout sqLl5;
    @BindView(R.id.sq_ll_6)
    LinearLayout sqLl6;
    @BindView(R.id.sq_ll_7)
    LinearLayout sqLl7;
    @BindView(R.id.sq_ll_8)
    LinearLayout sqLl8;
    @BindView(R.id.sq_b_iv_2)
    ImageView sqBIv2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.found_RecyclerView)
    RecyclerView foundRecyclerView;
    private GoodsAdapter2 mGoodsAdapter2;
    /**
     * Wraps the goods adapter so the empty_nodata layout appears while mSktGoodsListRecomBeans is
     * empty; notify this wrapper rather than the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    private EmptyWrapper mEmptyWrapperShop;
    /**
     * Starts at 1 and goes up by one on each load-more event.
     */
    private int pageNum = 1;
    private List<ShopRecommend.DataBean.SktGoodsListRecomBean> mSktGoodsListRecomBeans = new ArrayList<>();
    private ImmersionBar mImmersionBar;
    @BindView(R.id.iconkaisuo)
    ImageView iconkaisuo;
    @BindView(R.id.iconjiadian)
    ImageView iconjiadian;
    @BindView(R.id.iconjiazhen)
    ImageView iconjiazhen;
    @BindView(R.id.iconbaojian)
    ImageView iconbaojian;
    @BindView(R.id.iconqita)
    ImageView iconqita;
    @BindView(R.id.iconchaoshi)
    ImageView iconchaoshi;
    @BindView(R.id.iconmenzhen)
    ImageView iconmenzhen;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_tuei)
    RelativeLayout imgTuei;
    @BindView(R.id.recycler_shop)
    RecyclerView mRecyclerViewShop;
    /**
     * Backing list of mAroundShopAdapter; shop taps index into it by adapter position.
     */
    private List<AroundShopBean.DataBean.ListBean> mShopList = new ArrayList<>();
    private ImageView mImgTuei;
    private Toolbar mToolbar;
    private AroundShopAdapter mAroundShopAdapter;
    /**
     * Stays empty until getSQ gets a reply with code 0, and then holds the hyid of the entry at
     * categoryIndex.
     */
    private String HYID = "";
    /**
     * Gives one decimal place, so 1.5 formats as "1.5" and 850 as "850.0".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("####0.0");
    /**
     * When true, the next goods reply adds to the list instead of replacing it; stopRefresh sets
     * it back to false.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangquan);
        PushAgent.getInstance(this).onAppStart();
        ButterKnife.bind(this);
        initView();
        getSQ();

        // A non-empty saved curLocation means the stored lat and lng are reused. Both must then
        // hold numeric text, because Double.valueOf throws on anything else.
        if (TextUtils.isEmpty(SPF.getData(ShangquanActivity.this, "curLocation", ""))) {
            location();
        } else {
            String lat = SPF.getData(ShangquanActivity.this, "lat", "");
            String lng = SPF.getData(ShangquanActivity.this, "lng", "");
            cityShop(Double.valueOf(lat), Double.valueOf(lng));
        }

    }

    private void location() {
        // A null fix loads no shops, so the shop list keeps showing its empty view.
        LocationUtil.getInstance(ShangquanActivity.this, location -> {
            if (location != null) {
                cityShop(location.getLatitude(), location.getLongitude());
            }
        }, true).stratLocation();
    }

    private void initView() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.color_MD)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true);
        mImmersionBar.init();
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Paging starts switched off, and getShopGoods only ever switches it off again.
        mSmartRefreshLayout.setEnableLoadMore(false);
        //  商品列表
        mGoodsAdapter2 = new GoodsAdapter2(this, R.layout.adapter_item_shop_goods, mSktGoodsListRecomBeans);
        // Horizontal layout, so recommended goods scroll sideways in one row.
        foundRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mEmptyWrapper = new EmptyWrapper<>(mGoodsAdapter2);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        foundRecyclerView.setAdapter(mEmptyWrapper);
        //  门店列表
        mRecyclerViewShop.setLayoutManager(new LinearLayoutManager(this));
        mAroundShopAdapter = new AroundShopAdapter(this, R.layout.adapter_item_around_shop, mShopList);
        mEmptyWrapperShop = new EmptyWrapper<>(mAroundShopAdapter);
        mEmptyWrapperShop.setEmptyView(R.layout.empty_nodata);
        mRecyclerViewShop.setAdapter(mEmptyWrapperShop);
        // Both adapters already exist here, so the goods request and the listeners in setListener
        // can refer to them.
        getShopGoods();
        setListener();
    }

    private void setListener() {
        mGoodsAdapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    Intent intent = new Intent(ShangquanActivity.this, GoodsDetailActivity.class);
                    // Copies the tapped item's fields into the extras GoodsDetailActivity reads.
                    // Any failure while building the intent, such as a stale position, is only
                    // printed and nothing opens.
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
        //门店列表
        mAroundShopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An empty saved UID counts as logged out, and the tap goes to login instead of
                // the shop.
                if (TextUtils.isEmpty(SPF.getData(ShangquanActivity.this, "UID", ""))) {
                    Intent intent = new Intent(ShangquanActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    try {
                        Intent mIntent = new Intent(ShangquanActivity.this, ShopActivity.class);
                        mIntent.putExtra("Shop_id", mShopList.get(position).getShopid() + "");
                        mIntent.putExtra("Shop_name", "");
                        // Distances above 1000 become kilometres and all others stay in metres.
                        // "1500" gives 1500 × 0.001 = 1.5, which becomes "1.5km". "850" formats to
                        // "850.0", is parsed back, and becomes "850.0m". An empty distance sends
                        // "". Non-numeric text throws and is caught, so no shop screen opens.
                        mIntent.putExtra("zhandianJl", !TextUtils.isEmpty(mShopList.get(position).getDistance()) ? Double.parseDouble(mShopList.get(position).getDistance()) > 1000 ? (decimalFormat.format(Double.parseDouble(mShopList.get(position).getDistance()) * 0.001)) + "km" : (Double.parseDouble(decimalFormat.format(Double.parseDouble(mShopList.get(position).getDistance())))) + "m" : "");
                        startActivity(mIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup made in initView.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    @OnClick({R.id.img_tuei, R.id.sq_ll_1, R.id.sq_ll_2, R.id.sq_ll_3, R.id.sq_ll_4, R.id.sq_ll_5, R.id.sq_ll_6, R.id.sq_ll_7, R.id.sq_ll_8, R.id.sq_b_iv_2})
    public void onClick(View v) {
        // Built for every click, but only the category cases use it.
        Intent intent = new Intent(ShangquanActivity.this,BusinessActivity.class);
        switch (v.getId()) {
            case R.id.img_tuei:
                finish();
                break;
            case R.id.sq_ll_1:
                // Each tile stores its index first so getSQ selects the matching industry. It then
                // opens BusinessActivity with a display name and a BusinessID one higher than the
                // index (here 0 and "1").
                categoryIndex = 0;
                getSQ();
                intent.putExtra("BusinessNAEM","早午晚餐");
                intent.putExtra("BusinessID",1+"");
                startActivity(intent);
                break;
            case R.id.sq_ll_2:
                categoryIndex = 1;
                getSQ();
                intent.putExtra("BusinessNAEM","附近菜场");
                intent.putExtra("BusinessID",2+"");
                startActivity(intent);
                break;
            case R.id.sq_ll_3:
                categoryIndex = 2;
                getSQ();
                intent.putExtra("BusinessNAEM","社区便利店");
                intent.putExtra("BusinessID",3+"");
                startActivity(intent);

                break;
            case R.id.sq_ll_4:
                categoryIndex = 3;
                getSQ();
                intent.putExtra("BusinessNAEM","健康养生");
                intent.putExtra("BusinessID",4+"");
                startActivity(intent);

                break;
            case R.id.sq_ll_5:
                categoryIndex = 4;
                getSQ();
                intent.putExtra("BusinessNAEM","便民生活");
                intent.putExtra("BusinessID",5+"");
                startActivity(intent);

                break;
            case R.id.sq_ll_6:
                categoryIndex = 5;
                getSQ();
                intent.putExtra("BusinessNAEM","家政服务");
                intent.putExtra("BusinessID",6+"");
                startActivity(intent);

                break;
            case R.id.sq_ll_7:
                categoryIndex = 6;
                getSQ();
                intent.putExtra("BusinessNAEM","送药上门");
                intent.putExtra("BusinessID",7+"");
                startActivity(intent);
                break;
            case R.id.sq_b_iv_2:
                // Opens TenantsActivity only when Intercept.LogeIntercept returns true.
                if (Intercept.LogeIntercept(this, "TenantsActivity")) {
                    Intent intent2s = new Intent(this, TenantsActivity.class);
                    startActivity(intent2s);
                }
                break;
            // sq_ll_8 is bound to this handler but has no case, so it lands here and does nothing.
            default:
                break;
        }
    }

    private void getSQ() {
        // key and value are parallel lists: the entry at each index in key pairs with the same
        // index in value. Here that gives page 1 with 10 entries.
        List<String> key = new ArrayList<String>();
        List<String> value = new ArrayList<String>();
        key.add("pageNum");
        value.add("1");
        key.add("pageSize");
        value.add("10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktshopindustry/shopIndustryList", key, value, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                SQTypeBean bean = new Gson().fromJson(data, SQTypeBean.class);
                // Code 0 marks success; any other code leaves HYID as it was.
                if (bean.getCode() == 0) {
                    // With categoryIndex 2 this reads the third industry. get throws when the
                    // reply has fewer entries than categoryIndex + 1, and nothing here catches it.
                    HYID = bean.getData().getList().get(categoryIndex).getHyid();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("getSQ ", e + "");
            }
        });
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through here. Each call resets the Configuration to defaults,
        // so device settings such as font scale are replaced before resources are returned.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Set before the request so its reply appends instead of clearing.
        isLoadMore = true;
        pageNum++;
        getShopGoods();
    }

    private void getShopGoods() {
        Map<String, String> param = new HashMap<>();
        // Asks for up to 5 recommended goods from shop 1, page 1.
        param.put("shopid", "1");
        param.put("pageNum", "1");
        param.put("pageSize", "5");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkyGoodsRecommend", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                try {
                    ShopRecommend bean = GsonUtil.convertData(data, ShopRecommend.class);
                    // A plain load replaces the old goods, and a load-more keeps them.
                    if (!isLoadMore) {
                        mSktGoodsListRecomBeans.clear();
                    }

                    // Compares the count held before this reply is added. For example, 5 held with
                    // a total of 5 turns paging off.
                    if (mSktGoodsListRecomBeans.size() >= bean.getData().getSktGoodsListRecomtotal()) {
                        //没有更多数据
                        mSmartRefreshLayout.setEnableLoadMore(false);
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                    mSktGoodsListRecomBeans.addAll(bean.getData().getSktGoodsListRecom());
                    mEmptyWrapper.notifyDataSetChanged();
                    // Called on success, parse failure and network error alike, so the load-more
                    // spinner always stops and isLoadMore is reset.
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

    private void stopRefresh() {
        // Null check on the layout before finishing load-more.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    private void cityShop(double lat, double lng) {
        // Values are Doubles, so the map is typed to Object.
        Map<String, Object> param = new HashMap<>();
        param.put("lat", lat);
        param.put("lng", lng);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktshops/getSktShopsByNearby", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                try {
                    AroundShopBean bean = new Gson().fromJson(data, AroundShopBean.class);
                    // Appends to whatever mShopList already holds without clearing it first.
                    mShopList.addAll(bean.getData().getList());
                    mEmptyWrapperShop.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }
}
