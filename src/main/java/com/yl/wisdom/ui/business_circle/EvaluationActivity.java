/*
 * Shows an order's review screen in one of two modes, chosen from intent extras. The order arrives
 * as JSON in "EV_Deta" and is parsed once into listBean, which every request method then reads.
 * With "EV" equal to "2", the screen shows the submitted review fetched by selectDeliverys and a
 * list of nearby shops. The list is filled by location followed by cityShop. With any other "EV"
 * value, it shows the input form. Submitting through editDelivery posts the rating and, on
 * success, restarts this activity in mode "2" with the same JSON and closes the current one.
 * getSktShopById and the shop list's item clicks both open ShopActivity with a distance string
 * formatted by decimalFormat.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.AroundShopAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AroundShopBean;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.EvaBean;
import com.yl.wisdom.bean.Order_SqBean;
import com.yl.wisdom.bean.Shop_DeatBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.LocationUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.starview.StarBarView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 商圈-评价页面
 */
public class EvaluationActivity extends BaseActivity {
    /**
     * Rating input for a new review; its mark must be above zero before editDelivery is allowed to
     * run.
     */
    @BindView(R.id.starBarView)
    StarBarView starBarView;
    @BindView(R.id.order_pj_EditText)
    EditText orderPjEditText;
    @BindView(R.id.order_pj_TextView_ok)
    TextView orderPjTextViewOk;
    @BindView(R.id.order_pj_TextView)
    TextView orderPjTextView;
    @BindView(R.id.eva_1)
    TextView eva1;
    @BindView(R.id.eva_2)
    TextView eva2;
    /**
     * Read-only stars that display the score returned by selectDeliverys.
     */
    @BindView(R.id.starBarView_p)
    StarBarView starBarViewP;
    @BindView(R.id.order_pj_TextView_p)
    TextView orderPjTextViewP;
    @BindView(R.id.order_pj_TextView_ok_p)
    TextView orderPjTextViewOkP;
    @BindView(R.id.order_pj_RecyclerView_p)
    RecyclerView mRecyclerViewShop;
    @BindView(R.id.order_pj_ll_1)
    LinearLayout orderPjLl1;
    @BindView(R.id.order_pj_ll_2)
    LinearLayout orderPjLl2;
    @BindView(R.id.order_pj_sj)
    TextView orderPjSj;
    /**
     * Order being reviewed; it is null when the "EV_Deta" extra is absent, and then no request or
     * button listener is set up.
     */
    Order_SqBean.DataBean.ListBean listBean;
    private AroundShopAdapter mAroundShopAdapter;
    private EmptyWrapper mEmptyWrapperShop;
    /**
     * Backing list shared by the adapter and the item-click handler; cityShop only appends to it
     * and never clears it.
     */
    private List<AroundShopBean.DataBean.ListBean> mShopList = new ArrayList<>();
    /**
     * Keeps one decimal place, so 1234.5 metres becomes "1.2" km and 850 becomes "850.0" m.
     */
    DecimalFormat decimalFormat = new DecimalFormat("####0.0");

    @Override
    protected void initView() {
        super.initView();
        getTitlebar().setTitle("评价");
        starBarView.setIntegerMark(true);
        // Giving pj_f a listener that does nothing makes it consume taps, so they do not reach the
        // views beneath it.
        findViewById(R.id.pj_f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击事件
            }
        });
        // Gson returns null for a null JSON string, which is what leaves listBean null when the
        // extra is missing.
        listBean = new Gson().fromJson(getIntent().getStringExtra("EV_Deta"), Order_SqBean.DataBean.ListBean.class);
        if (listBean != null) {
            // Only the exact string "2" selects the view mode; a missing or different value falls
            // through to the input form.
            if ("2".equals(getIntent().getStringExtra("EV"))) {
                orderPjLl1.setVisibility(View.VISIBLE);
                orderPjLl2.setVisibility(View.GONE);
                //推荐店铺
                mRecyclerViewShop.setLayoutManager(new LinearLayoutManager(this));
                mAroundShopAdapter = new AroundShopAdapter(this, R.layout.adapter_item_around_shop, mShopList);
                // The wrapper shows the empty_nodata layout while mShopList is empty, so refreshes
                // must go through the wrapper rather than the inner adapter.
                mEmptyWrapperShop = new EmptyWrapper<>(mAroundShopAdapter);
                mEmptyWrapperShop.setEmptyView(R.layout.empty_nodata);
                mRecyclerViewShop.setAdapter(mEmptyWrapperShop);
                mAroundShopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        try {
                            Intent intent = new Intent(EvaluationActivity.this, ShopActivity.class);
                            // The position indexes mShopList directly; the distance is parsed as
                            // metres, so "2500" becomes "2.5km" and "800" becomes "800.0m".
                            intent.putExtra("Shop_id", "" + mShopList.get(position).getShopid());
                            intent.putExtra("Shop_name", "");
                            intent.putExtra("zhandianJl", Double.parseDouble(mShopList.get(position).getDistance()) > 1000 ? decimalFormat.format(Double.parseDouble(mShopList.get(position).getDistance()) * 0.001) + "km" : decimalFormat.format(Double.parseDouble(mShopList.get(position).getDistance())) + "m");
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
                // Both requests are asynchronous and independent; the shop list fills once a
                // location fix arrives.
                location();
                selectDeliverys();
                orderPjTextViewOkP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSktShopById();
                    }
                });
            } else {
                orderPjLl1.setVisibility(View.GONE);
                orderPjLl2.setVisibility(View.VISIBLE);
            }

            // The submit button is wired in both modes, but only the input form in the second
            // layout is visible when "EV" is not "2".
            orderPjTextViewOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (starBarView.getStarMark() > 0) {
                        editDelivery();
                    } else {
                        Toast.makeText(EvaluationActivity.this, "请选择您的评价等级", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds two arrays matched by index from the order's goods, so entry i of the goods ids and
     * entry i of the spec ids describe the same item.
     */
    private void editDelivery() {
        Map map = new HashMap();
        String[] Goodsid = new String[listBean.getSktOrderGoods().size()];
        String[] Goodsspecid = new String[listBean.getSktOrderGoods().size()];
        for (int i = 0; i < listBean.getSktOrderGoods().size(); i++) {
            Goodsid[i] = listBean.getSktOrderGoods().get(i).getGoodsid();
            Goodsspecid[i] = listBean.getSktOrderGoods().get(i).getGoodsspecid();
        }
        //发起post
        map.put("content", orderPjEditText.getText().toString());
        map.put("goodsid", Goodsid);
        // The score is cast to int before sending, so a mark of 3.5 is sent as "3".
        map.put("goodsscore", "" + (int) starBarView.getStarMark());
        map.put("goodsspecid", Goodsspecid);
        map.put("orderid", listBean.getOrderid());
        map.put("orderno", listBean.getOrderno());
        map.put("shopid", listBean.getShopid());
        // Falls back to an empty string when no "UID" is stored.
        map.put("userid", SPF.getData(this, "UID", ""));
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/sktuserorders/editDelivery", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                DuanxinBean bean = new Gson().fromJson(response, DuanxinBean.class);
                // Only code 0 gives feedback and switches to view mode; any other code leaves the
                // form as it was, without a message.
                if (bean.getCode() == 0) {
                    Toast.makeText(EvaluationActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                    // The same JSON is passed on, so the new instance loads the same order and
                    // then fetches the review that was just saved.
                    Intent intent = new Intent(EvaluationActivity.this, EvaluationActivity.class);
                    intent.putExtra("EV", "2");
                    intent.putExtra("EV_Deta", getIntent().getStringExtra("EV_Deta"));
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("editDelivery", ":" + e);
            }
        });
    }

    /**
     * 返回配送评论客
     */
    private void selectDeliverys() {
        Map map = new HashMap();
        map.put("orderid", listBean.getOrderid());
        map.put("orderno", listBean.getOrderno());
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/sktuserorders/selectDeliverys", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                EvaBean bean = new Gson().fromJson(response, EvaBean.class);
                if (bean.getCode() == 0) {
                    orderPjTextViewP.setText(bean.getData().getSktGoodsAppraises().getContent());
                    orderPjSj.setText("" + bean.getData().getSktGoodsAppraises().getCreatetime());
                    starBarViewP.setStarMark(bean.getData().getSktGoodsAppraises().getGoodsscore());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Posts the coordinates to the nearby-shops endpoint and appends the results to the list. A
     * parse failure or a missing list is swallowed, which leaves the shop list unchanged.
     */
    private void cityShop(double lat, double lng) {
        Map map = new HashMap();
        map.put("lat", lat);
        map.put("lng", lng);
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/sktshops/getSktShopsByNearby", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    AroundShopBean bean = new Gson().fromJson(response, AroundShopBean.class);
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

    /**
     * 获取经纬度
     */
    private void location() {
        LocationUtil.getInstance(this, new LocationUtil.OnLocationGetListener() {
            @Override
            public void onLocationGet(AMapLocation aMapLocation) {
                // A null location means no shop request is made, and the list stays empty.
                if (aMapLocation != null) {
                    cityShop(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                }
            }
        }, true).stratLocation();
    }

    /**
     * Loads the shop's coordinates, then requests a fresh location fix before opening
     * ShopActivity. The straight-line distance from AMapUtils is in metres, so 1500 is shown as
     * "1.5km". Nothing happens unless the shop response code is 0 and a location arrives.
     */
    private void getSktShopById() {
        Map map = new HashMap();
        map.put("shopid", listBean.getShopid());
        map.put("sktShops", "sktShops");
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/sktshops/getSktShopById", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Shop_DeatBean bean = new Gson().fromJson(response, Shop_DeatBean.class);
                if (bean.getCode() == 0) {
                    LocationUtil.getInstance(EvaluationActivity.this, new LocationUtil.OnLocationGetListener() {
                        @Override
                        public void onLocationGet(AMapLocation aMapLocation) {
                            if (aMapLocation != null) {
                                LatLng Shop_latLng = new LatLng(bean.getData().getSktShops().getLat(), bean.getData().getSktShops().getLng());
                                LatLng My_latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                float f = AMapUtils.calculateLineDistance(My_latLng, Shop_latLng);
                                String distance = f > 1000 ? decimalFormat.format(f * 0.001) + "km" : decimalFormat.format(f) + "m";
                                Intent intent = new Intent(EvaluationActivity.this, ShopActivity.class);
                                // The shop id comes from the order, not from the response; the
                                // response only supplies the coordinates.
                                intent.putExtra("Shop_id", "" + listBean.getShopid());
                                intent.putExtra("Shop_name", "");
                                intent.putExtra("zhandianJl", distance);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, true).stratLocation();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }


    /**
     * Status bar colour, content layout and toolbar layout that BaseActivity uses to build the
     * screen.
     */
    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }
}
