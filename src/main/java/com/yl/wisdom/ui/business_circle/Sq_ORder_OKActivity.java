/*
 * Screen shown after an order is confirmed: it offers a link to the order list and an exit, and
 * fills a recommendation list with nearby shops. initView starts a location request, and its
 * callback sends the coordinates to cityShop. cityShop posts them to the nearby-shops endpoint,
 * then parses the reply into mShopList and a new adapter.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.AroundShopAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AroundShopBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.LocationUtil;
import com.yl.wisdom.utils.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Sq_ORder_OKActivity extends BaseActivity {


    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_scan_shop)
    TextView tvScanShop;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.recyclerview_tuijian)
    RecyclerView recyclerviewTuijian;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;



    /**
     * Only appended to, never cleared, so each successful reply adds its shops after those already
     * shown.
     */
    private List<AroundShopBean.DataBean.ListBean> mShopList = new ArrayList<>();
    @Override
    protected void initView() {
        getTitlebar().setTitle("提示");
        recyclerviewTuijian.setLayoutManager(new LinearLayoutManager(Sq_ORder_OKActivity.this));
        // The callback fires only with a non-null fix; without one no request is made and the list
        // stays empty.
        LocationUtil.getInstance(Sq_ORder_OKActivity.this, (AMapLocation location) -> {
            if (location != null) {
                cityShop(location.getLatitude(), location.getLongitude());
            }
        },true).stratLocation();
    }


    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler after the base class has run its
        // onCreate.
        ButterKnife.bind(this);
    }
    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    @OnClick({R.id.tv_look_order, R.id.tv_scan_shop})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_look_order:
                // Opens the order list and finishes this screen, so Back from there skips it.
                startActivity(new Intent(Sq_ORder_OKActivity.this,Order_SqActivity.class));
                finish();

                break;
            case R.id.tv_scan_shop:
                // Just closes this screen and returns to the previous one.
                finish();
                break;

        }
    }
    private void cityShop(double plat, double plon) {
        // For example a fix at 30.5, 114.3 is sent as lat=30.5 and lng=114.3.
        Map<String, Object> map = new HashMap<>();
        map.put("lat",plat);
        map.put("lng",plon);

        new OkHttp().Ok_Post(APP_URL.api + "/api/sktshops/getSktShopsByNearby", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int isok) {

                try {
                    // Any failure while parsing the reply or building the adapter is caught here,
                    // so the screen keeps its current list.
                    AroundShopBean mAroundShopBean = new Gson().fromJson(data, AroundShopBean.class);
                    mShopList.addAll(mAroundShopBean.getData().getList());
                    // A new adapter over the whole accumulated list is created on every reply
                    // instead of updating the existing one.
                    AroundShopAdapter aroundShopAdapter = new AroundShopAdapter(Sq_ORder_OKActivity.this, R.layout.adapter_item_around_shop, mShopList);
                    recyclerviewTuijian.setAdapter(aroundShopAdapter);
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Call call, Exception e, int Error) {

            }
        });
    }

    @Override
    protected int setLayoutId() {

        return R.layout.activity_sq__order__ok;
    }
}
