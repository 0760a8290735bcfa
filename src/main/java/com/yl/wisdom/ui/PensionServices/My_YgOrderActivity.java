/*
 * Shows a volunteer's orders in two tabs, each a RecyclerView inside its own pull-to-refresh
 * layout. Each tab's list is filled from the selectVolYlOrderList endpoint, with orderStatus "1"
 * for the first tab and "2" for the second, and every request sends the volunteer id stored under
 * "YGID". Each tab keeps its own page counter: a refresh resets it to 1 and replaces the list,
 * while a load-more increments it and appends. Tapping the confirm button on a first-tab order
 * completes it, either directly or through a dialog, and then reloads the lists and counts.
 * Tapping a row opens the detail screen with the order as JSON, and onResume reloads everything,
 * including the header counts from selectVolStatusCount.
 */
package com.yl.wisdom.ui.PensionServices;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.MyOrdetrAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.My_YgOrder_1_Bean;
import com.yl.wisdom.bean.Yg_Order_slBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog_YLOrder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class My_YgOrderActivity extends BaseActivity {

    /**
     * myOrdetrAdapter shows listBeans in the first tab with mode 0, and myOrdetrAdapter_1 shows
     * listBeans_1 in the second with mode 1. Each adapter is notified after its list is changed in
     * place.
     */
    MyOrdetrAdapter myOrdetrAdapter, myOrdetrAdapter_1;
    /**
     * 0 待服务
     * 1 已完成
     */
    @BindView(R.id.my_ygor_t_1)
    LinearLayout myYgorT1;
    @BindView(R.id.my_ygor_t_1_1)
    TextView myYgorT11;
    @BindView(R.id.my_ygor_t_1_2)
    TextView myYgorT12;
    @BindView(R.id.my_ygor_t_1_3)
    TextView myYgorT13;
    @BindView(R.id.my_ygor_t_2)
    TextView myYgorT2;
    @BindView(R.id.my_ygor_v_1)
    View myYgorV1;
    @BindView(R.id.my_ygor_v_2)
    View myYgorV2;

    @BindView(R.id.my_ygor_RecyclerView_1)
    RecyclerView myYgorRecyclerView1;

    @BindView(R.id.my_ygor_RecyclerView_2)
    RecyclerView myYgorRecyclerView2;
    @BindView(R.id.my_ygor_SmartRefreshLayout_1)
    SmartRefreshLayout myYgorSmartRefreshLayout1;
    @BindView(R.id.my_ygor_SmartRefreshLayout_2)
    SmartRefreshLayout myYgorSmartRefreshLayout2;
    /**
     * The page of the first tab that was last requested, at 10 rows per page. It is 1 after any
     * refresh and after onResume.
     */
    private int pageNum = 1;
    /**
     * The second tab's page counter, kept apart from pageNum so each tab pages on its own.
     */
    private int pageNum_1 = 1;
    @Override
    protected void initView() {
        getTitlebar().setTitle("义工订单");
        
        getIntent().getIntExtra("My_YgOrderActivity_ID", 0);
        // The extra picks the starting tab, 0 for the first and 1 for the second. Any other value
        // only clears both indicator bars in seviewNr.
        seviewNr(getIntent().getIntExtra("My_YgOrderActivity_ID", 0));
        myYgorRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        myYgorRecyclerView2.setLayoutManager(new LinearLayoutManager(this));

        // The lists are created before the adapters that are built on them. Every later load
        // clears and refills these same objects rather than replacing them.
        listBeans_1 = new ArrayList<>();
        listBeans = new ArrayList<>();
        myOrdetrAdapter = new MyOrdetrAdapter(this, R.layout.ygorder_adapter, listBeans, 0);
        myOrdetrAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clicks are told apart by the id of the clicked child view. The confirm button
                // completes the order, and the row container opens its details.
                if (view.getId() == R.id.yg_ordwr_tvok) {
                    // A stored flag of "1" completes the order straight away through
                    // overYlOrderButton. Any other value, including the "" default, goes
                    // through the dialog first.
                    if ("1".equals(SPF.getData(My_YgOrderActivity.this, "YL_Order_IS", ""))) {
                        overYlOrderButton("" + listBeans.get(position).getId(), listBeans.get(position).getOrderVolMoney() + "");
                    } else {
                        searchCopyDialog_ylOrder = new SearchCopyDialog_YLOrder(My_YgOrderActivity.this,
                                "" + listBeans.get(position).getId(),
                                "" + listBeans.get(position).getOrderVolMoney(),
                                new SearchCopyDialog_YLOrder.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String success) {
                                        // Only an "ok" result triggers a reload. Both page
                                        // counters go back to 1 so that both lists and the counts
                                        // are fetched again from scratch.
                                        if ("ok".equals(success)) {
                                            pageNum = 1;
                                            pageNum_1 = 1;
                                            selectVolYlOrderList(0);
                                            selectVolYlOrderList_1(0);
                                            selectVolStatusCount();
                                            Toast.makeText(My_YgOrderActivity.this, "订单已完成", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                        searchCopyDialog_ylOrder.show();
                    }

                } else if (view.getId() == R.id.ygorder_ll) {
                    Intent intent = new Intent(My_YgOrderActivity.this, YgOrderDetaActivity.class);
                    // The whole order is passed as JSON, with "1" marking that it came from the
                    // first tab. The second tab sends "2".
                    intent.putExtra("YgOrderDeta", new Gson().toJson(listBeans.get(position)));
                    intent.putExtra("YgOrderDeta_is", "1");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        myYgorRecyclerView1.setAdapter(myOrdetrAdapter);

        // The second tab's adapter is built the same way over listBeans_1 with mode 1. Its
        // listener only handles taps on the row container.
        myOrdetrAdapter_1 = new MyOrdetrAdapter(this, R.layout.ygorder_adapter, listBeans_1, 1);
        myOrdetrAdapter_1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (holder.itemView.getId() == R.id.ygorder_ll) {
                    Intent intent = new Intent(My_YgOrderActivity.this, YgOrderDetaActivity.class);
                    intent.putExtra("YgOrderDeta", new Gson().toJson(listBeans_1.get(position)));
                    intent.putExtra("YgOrderDeta_is", "2");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        myYgorRecyclerView2.setAdapter(myOrdetrAdapter_1);


        myYgorSmartRefreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the spinner after a fixed 2000 ms delay, not when the
                // request returns.
                refreshLayout.finishRefresh(2000);
                pageNum = 1;
                // Mode 0 makes the response replace listBeans.
                selectVolYlOrderList(0);
            }
        });
        myYgorSmartRefreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The page advances before the request is known to succeed and goes back if it
                // fails.
                pageNum++;
                // Mode 1 appends the new page. For example, with 10 orders shown, pageNum goes
                // from 1 to 2 and the request asks for page 2 of size 10.
                selectVolYlOrderList(1);
            }
        });

        myYgorSmartRefreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                pageNum_1 = 1;
                selectVolYlOrderList_1(0);
            }
        });
        myYgorSmartRefreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // This uses the same scheme as the first tab: the page advances here and is rolled
                // back in onError if the request fails.
                pageNum_1++;
                selectVolYlOrderList_1(1);
            }
        });

        // This is the first load of both tabs, each from page 1.
        selectVolYlOrderList(0);
        selectVolYlOrderList_1(0);
    }

    SearchCopyDialog_YLOrder searchCopyDialog_ylOrder;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my__yg_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the @BindView fields and the @OnClick handler to this activity's views. Code
        // that touches those fields needs this binding to have run first.
        ButterKnife.bind(this);

    }

    /**
     * Both tab headers share this handler, and the clicked view's id picks the tab to show.
     */
    @Override
    @OnClick({R.id.my_ygor_t_1, R.id.my_ygor_t_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_ygor_t_1:
                seviewNr(0);
                break;
            case R.id.my_ygor_t_2:
                seviewNr(1);
                break;
        }
    }

    /**
     * Switches the visible tab. Both indicator bars are reset to white first. Then the chosen
     * tab's bar and title texts take #FF3939, the other tab's title turns #666666, and only the
     * chosen tab's refresh layout is visible. i is 0 for the first tab and 1 for the second; any
     * other value leaves both bars white and changes nothing else.
     */
    private void seviewNr(int i) {
        myYgorV1.setBackgroundColor(Color.parseColor("#ffffff"));
        myYgorV2.setBackgroundColor(Color.parseColor("#ffffff"));
        if (i == 0) {
            myYgorV1.setBackgroundColor(Color.parseColor("#FF3939"));
            myYgorT2.setTextColor(Color.parseColor("#666666"));

            myYgorT13.setTextColor(Color.parseColor("#FF3939"));
            myYgorT11.setTextColor(Color.parseColor("#FF3939"));


            myYgorSmartRefreshLayout1.setVisibility(View.VISIBLE);
            myYgorSmartRefreshLayout2.setVisibility(View.GONE);
        } else if (i == 1) {
            myYgorV2.setBackgroundColor(Color.parseColor("#FF3939"));
            myYgorT11.setTextColor(Color.parseColor("#666666"));

            myYgorT13.setTextColor(Color.parseColor("#666666"));
            myYgorT2.setTextColor(Color.parseColor("#FF3939"));


            myYgorSmartRefreshLayout1.setVisibility(View.GONE);
            myYgorSmartRefreshLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads page pageNum, with 10 rows, of the orders with orderStatus "1" for the first tab. Mode
     * 0 replaces listBeans. Mode 1 appends only while the reported total is larger than the number
     * already shown, and otherwise shows a no-more-data toast. For example, a total of 23 with 20
     * shown appends the page, while a total of 20 with 20 shown appends nothing.
     */
    private void selectVolYlOrderList(int selectVolYlOrderList_i) {
        Map<String, String> p = new HashMap<>();
        p.put("volId", SPF.getData(this, "YGID", ""));
        p.put("orderStatus", "1");
        p.put("ylOrders", "ylOrders");
        p.put("pageNum", pageNum + "");
        p.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectVolYlOrderList", p, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                My_YgOrder_1_Bean my_ygOrder_1_bean = new Gson().fromJson(result, My_YgOrder_1_Bean.class);
                // A non-zero code leaves the list and the adapter untouched.
                if (my_ygOrder_1_bean.getCode() == 0) {
                    if (selectVolYlOrderList_i == 0) {
                        listBeans.clear();
                        listBeans.addAll(my_ygOrder_1_bean.getData().getYlOrdersList());
                    } else if (selectVolYlOrderList_i == 1) {
                        if (my_ygOrder_1_bean.getData().getTotal() > listBeans.size()) {
                            listBeans.addAll(my_ygOrder_1_bean.getData().getYlOrdersList());
                        } else {
                            Toast.makeText(My_YgOrderActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    myOrdetrAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a load-more undoes its page increment. A refresh had already set pageNum to
                // 1, so that value is kept.
                if (selectVolYlOrderList_i == 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * The second tab's orders, which are the list passed to myOrdetrAdapter_1.
     */
    List<My_YgOrder_1_Bean.DataBean.YlOrdersListBean> listBeans_1;
    /**
     * The first tab's orders, which are the list passed to myOrdetrAdapter and read by position in
     * its click handler.
     */
    List<My_YgOrder_1_Bean.DataBean.YlOrdersListBean> listBeans;

    /**
     * Works the same as selectVolYlOrderList, but for the second tab: it uses orderStatus "2",
     * pageNum_1, listBeans_1 and myOrdetrAdapter_1.
     */
    private void selectVolYlOrderList_1(int selectVolYlOrderList_12) {
        Map<String, String> p = new HashMap<>();
        p.put("volId", SPF.getData(this, "YGID", ""));
        p.put("orderStatus", "2");
        p.put("ylOrders", "ylOrders");
        p.put("pageNum", pageNum_1 + "");
        p.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectVolYlOrderList", p, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                My_YgOrder_1_Bean my_ygOrder_1_bean = new Gson().fromJson(result, My_YgOrder_1_Bean.class);
                if (my_ygOrder_1_bean.getCode() == 0) {
                    if (selectVolYlOrderList_12 == 0) {
                        listBeans_1.clear();
                        listBeans_1.addAll(my_ygOrder_1_bean.getData().getYlOrdersList());
                    } else if (selectVolYlOrderList_12 == 1) {
                        if (my_ygOrder_1_bean.getData().getTotal() > listBeans_1.size()) {
                            listBeans_1.addAll(my_ygOrder_1_bean.getData().getYlOrdersList());
                        } else {
                            Toast.makeText(My_YgOrderActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    myOrdetrAdapter_1.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (selectVolYlOrderList_12 == 1) {
                    pageNum_1--;
                }
            }
        });
    }

    /**
     * Completes an order without the dialog, sending its id and volunteer amount as strings. On
     * code 0 it refreshes the counts and reloads the first tab from page 1. The onError handler is
     * empty, so a failed call leaves the list as it was.
     */
    private void overYlOrderButton(String id, String orderVolMoney) {
        Map<String, String> p = new HashMap<>();
        p.put("id", id);
        p.put("volId", SPF.getData(this, "YGID", ""));
        p.put("orderVolMoney", orderVolMoney);
        p.put("ylOrders", "ylOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/overYlOrderButton", p, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                DuanxinBean duanxinBean = new Gson().fromJson(result, DuanxinBean.class);
                if (duanxinBean.getCode() == 0) {

                    Toast.makeText(My_YgOrderActivity.this, "订单以完成", Toast.LENGTH_SHORT).show();
                    selectVolStatusCount();
                    pageNum = 1;
                    selectVolYlOrderList(0);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    /**
     * Every return to this screen reloads the counts and both lists from page 1, replacing rather
     * than appending, and resets both page counters to match.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both counters are reset before loading because mode 0 replaces each list with page 1.
        pageNum = 1;
        pageNum_1 = 1;
        selectVolStatusCount();
        selectVolYlOrderList(0);
        selectVolYlOrderList_1(0);
    }

    /**
     * Fetches the volunteer's per-status counts. getWiteServer goes into the first tab's count
     * text as a bare number. getEndServer goes into the second tab's title inside parentheses, so
     * 5 gives "已完成(5)". Errors are only logged.
     */
    private void selectVolStatusCount() {
        Map<String, String> p = new HashMap<>();
        p.put("volId", SPF.getData(this, "YGID", ""));
        p.put("ylVolOrderRelation", "ylVolOrderRelation ");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectVolStatusCount", p, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                Log.e("selectVolStatusCount", "" + result);
                Yg_Order_slBean yg_order_bean = new Gson().fromJson(result, Yg_Order_slBean.class);
                if (yg_order_bean.getCode() == 0) {
                    myYgorT12.setText("" + yg_order_bean.getData().getWiteServer());
                    myYgorT2.setText("已完成(" + yg_order_bean.getData().getEndServer() + ")");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("selectVolStatusCount", "" + e);
            }
        });
    }
}
