/*
 * Shows the signed-in user's orders as a paged list, ten per page, loaded by POSTing to the
 * selectUserYlOrderList endpoint and optionally filtered by userOrderStatus. onCreateView,
 * pull-to-refresh and onResume all load page 1 with loadType 0, which replaces listBeans.
 * Load-more advances pageNum and uses loadType 1, which appends while the server's total exceeds
 * what is held, and it rolls pageNum back if the request fails. listBeans backs the adapter, so
 * every reply changes it in place and then notifies the adapter. Tapping a row opens
 * OrderDetaActivity with that order's id.
 */
package com.yl.wisdom.fragment.PensionServices_f;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.PS_orAdapter;
import com.yl.wisdom.bean.Ps_orBean;
import com.yl.wisdom.ui.PensionServices.OrderDetaActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Order_psFragment extends Fragment {
    View view;
    /**
     * Filled in by Order_psFragment_ViewBinding when a binding is created; onCreateView looks the
     * same id up into a local variable of its own.
     */
    @BindView(R.id.order_psRecyclerView_)
    RecyclerView orderPsRecyclerView;
    PS_orAdapter ps_orAdapter;
    /**
     * Backing list handed to ps_orAdapter; replies clear and refill it in place, so the adapter
     * keeps seeing the same instance.
     */
    List<Ps_orBean.DataBean.YlOrdersListBean> listBeans;
    /**
     * Order status sent with each request; -1 leaves the filter out, and the no-argument
     * constructor leaves it at 0, which is sent as a filter.
     */
    int userOrderStatus;
    /**
     * 1-based page number sent as pageNum; refresh and resume reset it to 1.
     */
    int pageNum = 1;
    @SuppressLint("ValidFragment")
    public Order_psFragment(int userOrderStatus,String ylOrders) {
        this.userOrderStatus = userOrderStatus;
    }

    public Order_psFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_ps, container, false);
        SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.YLOrderSmartRefreshLayout);
        // Created before the adapter, because the adapter is built on this very list.
        listBeans = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.order_psRecyclerView_);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ps_orAdapter = new PS_orAdapter(getContext(), R.layout.order_ps, listBeans);
        ps_orAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), OrderDetaActivity.class);
                // position indexes listBeans directly, since that is the list the adapter was
                // built on.
                intent.putExtra("OrderDeta_ID", listBeans.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setAdapter(ps_orAdapter);

        // First load of page 1; onResume requests page 1 again each time the fragment resumes.
        selectUserYlOrderList(0);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Toast.makeText(getContext(), "努力刷新中...", Toast.LENGTH_SHORT).show();
                //结束刷新(消失)
                refreshLayout.finishRefresh(2000);
                // Reset before the request so the server returns the first page and the reply
                // replaces the list. The indicator is dismissed after a fixed 2000 ms, not when
                // the reply arrives.
                pageNum = 1;
                selectUserYlOrderList(0);

            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //结束加载(消失)
                refreshLayout.finishLoadMore(2000);
                Toast.makeText(getContext(), "努力加载中...", Toast.LENGTH_SHORT).show();
                // pageNum advances before the request and goes back if the request fails.
                pageNum++;
                // loadType 1 makes the reply append to listBeans instead of replacing it.
                selectUserYlOrderList(1);
            }
        });

        return view;
    }

    /**
     * Posts the paging and filter parameters and applies a reply whose code is 0. loadType 0
     * replaces listBeans, 1 appends to it, and any other value is ignored. A reply with any other
     * code changes nothing.
     */
    private void selectUserYlOrderList(final int loadType) {
        // A raw Map, because userOrderStatus goes in as an Integer while the other values are
        // strings.
        Map map = new HashMap<>();
        map.put("ylOrders", "ylOrders");
        // User id read from SPF under "UID", with an empty string if none is stored.
        map.put("userId", SPF.getData(getContext(), "UID", ""));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        if (userOrderStatus != -1) {
            map.put("userOrderStatus", userOrderStatus);
        }
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectUserYlOrderList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Ps_orBean ps_orBean = new Gson().fromJson(response, Ps_orBean.class);
                if (ps_orBean.getCode() == 0) {
                    switch (loadType) {
                        case 0:
                            listBeans.clear();
                            listBeans.addAll(ps_orBean.getData().getYlOrdersList());
                            ps_orAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            // Appends only while the server's total exceeds the rows held. With 10
                            // per page and a total of 25, the third load-more finds 25 > 20 and
                            // appends 5. The next finds 25 not greater than 25, shows a toast and
                            // leaves pageNum at its advanced value.
                            if (ps_orBean.getData().getTotal() > listBeans.size()) {
                                listBeans.addAll(ps_orBean.getData().getYlOrdersList());
                                ps_orAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;

                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a failed load-more undoes its increment; refresh and resume set pageNum to
                // 1 before calling.
                if (loadType == 1) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Every resume, including the return from OrderDetaActivity, reloads page 1 and replaces
        // the list.
        pageNum = 1;
        selectUserYlOrderList(0);
        super.onResume();
    }
}
