/*
 * Shows a volunteer's pool of open orders and the counts of their pending and completed orders,
 * with pull-to-refresh and load-more paging. initView wires the list adapter and swipe listeners
 * and loads page 1. selectVolOrderPool posts the volunteer id and page to the server, then
 * replaces or appends rows in listBeans. Tapping an item's grab button posts nowSnatchOrderButton,
 * which resets paging and reloads page 1 whatever the result. onResume re-fetches only the two
 * counts through selectVolStatusCount. Every response is parsed with Gson, and the screen changes
 * only when the returned code is 0.
 */
package com.yl.wisdom.ui.PensionServices;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.YgOrderAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.YgOrderBean;
import com.yl.wisdom.bean.Yg_Order_slBean;
import com.yl.wisdom.bean.YgorderDetaBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class YgOrdwerActivity extends BaseActivity {

    @BindView(R.id.ygorder_tv_1)
    TextView ygorderTv1;
    @BindView(R.id.ygorder_r_1)
    RelativeLayout ygorderR1;
    @BindView(R.id.ygorder_tv_2)
    TextView ygorderTv2;
    @BindView(R.id.ygorder_r_2)
    RelativeLayout ygorderR2;
    @BindView(R.id.ygorder_RecyclerView)
    RecyclerView ygorderRecyclerView;
    @BindView(R.id.YG_Order_SmartRefreshLayout)
    SmartRefreshLayout YGOrderSmartRefreshLayout;

    /**
     * Rows shown by ygOrderAdapter. After initView the list is only changed in place with clear
     * and addAll, never reassigned, so the instance handed to the adapter is the one that gets
     * updated.
     */
    List<YgOrderBean.DataBean.OrdersListBean> listBeans;
    YgOrderAdapter ygOrderAdapter;

    /**
     * One-based page index sent as pageNum. Refresh and every snatch reply set it back to 1, and
     * each load-more raises it by one before the request is sent.
     */
    int pageNum=1;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_yg_ordwer;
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

        getTitlebar().setTitle("义工订单");
        ygorderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listBeans = new ArrayList<>();
        ygOrderAdapter = new YgOrderAdapter(this, R.layout.ygorder_adapter, listBeans);
        // A single listener serves the whole row and branches on the id of the clicked view: the
        // grab button snatches the order, and the row layout opens its details.
        ygOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                if (view.getId()==R.id.yg_ordwr_tvok){
                    nowSnatchOrderButton(listBeans.get(position).getOrderNo());
                }
                if (view.getId()==R.id.ygorder_ll){
                    Intent intent =new Intent(YgOrdwerActivity.this,YgOrderDetaActivity.class);
                    // The chosen order goes to the detail screen as a Gson JSON string, together
                    // with the flag "0" under YgOrderDeta_is.
                    intent.putExtra("YgOrderDeta",new Gson().toJson(listBeans.get(position)));
                    intent.putExtra("YgOrderDeta_is","0");
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        ygorderRecyclerView.setAdapter(ygOrderAdapter);

        // Mode 0 clears the list and fills it with page 1.
        selectVolOrderPool(0);

        YGOrderSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) stops the refresh animation after 2000 ms. It does not wait
                // for the request below to complete.
                refreshLayout.finishRefresh(2000);

                pageNum=1;
                selectVolOrderPool(0);

            }
        });

        YGOrderSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The page number is raised before the request. With pageNum at 1, the first
                // load-more asks for page 2.
                pageNum++;
                selectVolOrderPool(1);

            }
        });
    }

    //抢单池
    private void selectVolOrderPool(int b) {

        // Posts the volunteer id and the paging values. b selects how rows are merged: 0 replaces
        // the list with this page, 1 appends this page. Any other value only updates the counts
        // and the header click targets.
        Map<String, String> map = new HashMap<>();
        // The volunteer id is read from SPF under "YGID", with an empty string when nothing is
        // stored.
        map.put("volId", SPF.getData(this, "YGID", ""));
        map.put("ylVolOrderRelation", "ylVolOrderRelation" + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectVolOrderPool", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int responseCode) {

                YgOrderBean ygOrderBean = new Gson().fromJson(s, YgOrderBean.class);
                // Only code 0 updates the screen. Any other code leaves the counts, header taps
                // and rows as they were.
                if (ygOrderBean.getCode() == 0) {

                    ygorderTv1.setText("待服务(" + ygOrderBean.getData().getWiteServer() + ")");
                    ygorderTv2.setText("已完成(" + ygOrderBean.getData().getEndServer() + ")");

                    // Both header listeners are set again on each successful response, so each one
                    // captures the latest counts from this ygOrderBean.
                    ygorderR1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(YgOrdwerActivity.this, My_YgOrderActivity.class);
                            // My_YgOrderActivity_ID is 0 for the pending row and 1 for the
                            // completed row. Both rows also pass the two counts as strings under
                            // Dfw and Yfw.
                            intent.putExtra("My_YgOrderActivity_ID", 0);
                            intent.putExtra("Dfw", ygOrderBean.getData().getWiteServer() + "");
                            intent.putExtra("Yfw", ygOrderBean.getData().getEndServer() + "");
                            startActivity(intent);
                        }
                    });
                    ygorderR2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(YgOrdwerActivity.this, My_YgOrderActivity.class);
                            intent.putExtra("My_YgOrderActivity_ID", 1);
                            intent.putExtra("Yfw", ygOrderBean.getData().getEndServer() + "");
                            intent.putExtra("Dfw", ygOrderBean.getData().getWiteServer() + "");
                            startActivity(intent);
                        }
                    });

                    if (b == 0) {
                        listBeans.clear();
                        listBeans.addAll(ygOrderBean.getData().getOrdersList());
                    } else if (b == 1) {
                        // A page is appended only while the server total is above the rows already
                        // held. With total 25 and 20 rows held, page 3 is appended. With total 20
                        // and 20 rows held, the page is dropped even though pageNum has already
                        // advanced.
                        if (ygOrderBean.getData().getTotal() > listBeans.size()) {
                            listBeans.addAll(ygOrderBean.getData().getOrdersList());
                        }
                    }

                    // The whole adapter is redrawn after either mode. No per-range notify is used.
                    ygOrderAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                // A failed request is only logged, and the list and counts are left unchanged.
                Log.e("selectVolOrderPool", "" + e);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       ButterKnife.bind(this);
    }

    //立即抢单
    private void nowSnatchOrderButton(String orderNo) {
        // Posts the chosen order number with the same stored volunteer id to claim the order, then
        // shows a toast for the result.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);//抢单订单号
        map.put("volId", SPF.getData(this, "YGID", ""));
        map.put("ylOrders", "ylOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/nowSnatchOrderButton", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int responseCode) {
                Log.e("nowSnatchOrderButton", "" + s);
                YgorderDetaBean ygorderDetaBean = new Gson().fromJson(s, YgorderDetaBean.class);
                // Paging goes back to 1 on every reply so that the reload below shows the first
                // page again.
                pageNum = 1;
                if (ygorderDetaBean.getCode() == 0) {
                    Toast.makeText(YgOrdwerActivity.this, "抢单成功！！！", Toast.LENGTH_SHORT).show();

                    // On success the pool is reloaded from page 1, so the claimed order no longer
                    // appears in the list.
                    selectVolOrderPool(0);
                }else{

                    // On any non-zero code the pool is reloaded too, and a toast says someone else
                    // took the order.
                    selectVolOrderPool(0);
                    Toast.makeText(YgOrdwerActivity.this, "手慢啦,您的订单已经被抢走了", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                Log.e("nowSnatchOrderButton", "" + e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and refreshes only the pending and completed counts,
        // not the order list.
        selectVolStatusCount();
    }

    //待服务与已服务 数量
    private void selectVolStatusCount() {
        // Fetches the two counts alone for the same "YGID" volunteer. On code 0 it rewrites both
        // header labels in the same format that selectVolOrderPool uses.
        Map<String, String> map = new HashMap<>();
        map.put("volId", SPF.getData(this, "YGID", ""));
        map.put("ylVolOrderRelation", "ylVolOrderRelation "+"");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectVolStatusCount", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int responseCode) {
                Log.e("selectVolStatusCount", "" + s);
                Yg_Order_slBean yg_Order_slBean =new Gson().fromJson(s,Yg_Order_slBean.class);

                if (yg_Order_slBean.getCode()==0){
                    ygorderTv1.setText("待服务(" + yg_Order_slBean.getData().getWiteServer() + ")");
                    ygorderTv2.setText("已完成(" + yg_Order_slBean.getData().getEndServer() + ")");
                }

            }

            @Override
            public void onError(Call call, Exception e, int requestId) {

                Log.e("selectVolStatusCount", "" + e);
            }
        });
    }

}
