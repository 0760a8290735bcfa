/*
 * Shows a volunteer's contribution records in two switchable lists and lets the user ask for a
 * payout from the contribution total. Both lists are filled from the same listVolInfo endpoint,
 * one with conType 1 and one with conType 0. Each list has its own page counter, backing list,
 * adapter and SmartRefreshLayout for pull-to-refresh and load-more. The conType 1 response also
 * sets the total text and the click action of gxTx, which either opens GXgetMActivity with the
 * amount above 6800 or shows the gxROn notice. Tapping gx_r_1 or gx_r_2 swaps which list is
 * visible.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.wisdom.GXgetMActivity;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MyGongXianAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.base.MyGongXianBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MygongxinazhiActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.GX_ze)
    TextView GXZe;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img_tuei)
    ImageView imgTuei;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_contri)
    RecyclerView recyclerContri;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gx_tv_1)
    TextView gxTv1;
    @BindView(R.id.gx_v_1)
    View gxV1;
    @BindView(R.id.gx_r_1)
    RelativeLayout gxR1;
    @BindView(R.id.gx_tv_2)
    TextView gxTv2;
    @BindView(R.id.gx_v_2)
    View gxV2;
    @BindView(R.id.gx_r_2)
    RelativeLayout gxR2;
    @BindView(R.id.LL)
    LinearLayout LL;
    @BindView(R.id.recycler_contri_1)
    RecyclerView recyclerContri1;
    @BindView(R.id.refresh_layout_1)
    SmartRefreshLayout refreshLayout1;
    @BindView(R.id.gx_tx)
    TextView gxTx;
    @BindView(R.id.gx_on_ok)
    TextView gxOnOk;
    @BindView(R.id.gx_r_on)
    RelativeLayout gxROn;

    /**
     * Holds the conType 1 rows shown on the first tab. The adapter keeps this same list object, so
     * responses change it in place and then notify the adapter rather than replacing it.
     */
    List<MyGongXianBean.DataBean.ListBean> listBeans;
    MyGongXianAdapter myGongXianAdapter;
    /**
     * Holds the conType 0 rows for the second tab, under the same in-place rule as listBeans.
     */
    List<MyGongXianBean.DataBean.ListBean> listBeans_1;
    MyGongXianAdapter myGongXianAdapter_1;
    /**
     * These are the page numbers sent to the server, starting at 1. Pull-to-refresh sets them back
     * to 1, and load-more raises them before the request is sent.
     */
    private int pageNum = 1;
    private int pageNum_1 = 1;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(setStatBarColor())
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerContri.setLayoutManager(new LinearLayoutManager(MygongxinazhiActivity.this));
        listBeans = new ArrayList<>();
        myGongXianAdapter = new MyGongXianAdapter(MygongxinazhiActivity.this, R.layout.gongxian_adapter, listBeans);
        recyclerContri.setAdapter(myGongXianAdapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is closed after a fixed 2000 ms delay, whether or not the request has
                // answered by then.
                refreshlayout.finishLoadMore(2000);
                // The counter is raised first so the request asks for the next page. For example,
                // after the first load pageNum goes from 1 to 2.
                pageNum = pageNum + 1;
                listVolInfo(1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                // Going back to page 1 together with judge 0 makes the response replace the whole
                // list instead of adding to it.
                pageNum = 1;
                listVolInfo(0);
            }
        });
        // Loads the first page as soon as the first list is set up.
        listVolInfo(0);


        // Same setup as the first list, but with its own row layout, backing list and page
        // counter, so the two tabs page independently.
        recyclerContri1.setLayoutManager(new LinearLayoutManager(MygongxinazhiActivity.this));
        listBeans_1 = new ArrayList<>();
        myGongXianAdapter_1 = new MyGongXianAdapter(MygongxinazhiActivity.this, R.layout.gongxian_adapter_1, listBeans_1);
        recyclerContri1.setAdapter(myGongXianAdapter_1);

        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                pageNum_1 = pageNum_1 + 1;
                listVolInfo_1(1);
            }
        });
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                pageNum_1 = 1;
                listVolInfo_1(0);
            }
        });
        listVolInfo_1(0);
        gxOnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the notice that is shown when the total is not above the payout threshold.
                gxROn.setVisibility(View.GONE);
            }
        });
        // A click listener, even an empty one, makes gxROn clickable, so taps on the notice are
        // consumed by it and do not reach the views underneath.
        gxROn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Loads contribution records with conType 1.
     *
     * @param judge 0 reloads the list, 1 appends the next page
     */
    private void listVolInfo(int judge) {
        // The request asks for pages of 10 rows of conType 1 for the volunteer id stored under
        // "YGID". If nothing is stored, the id is an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("conType", "1");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        String YGID = SPF.getData(this, "YGID", "");
        map.put("volId", YGID);
        map.put("ylVolContribution", "ylVolContribution");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylVolContribution/listVolInfo", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // Only a code of 0 changes anything. Any other code, and every onError call,
                // leaves the list, total and gxTx untouched.
                MyGongXianBean myGongXianBean = new Gson().fromJson(response, MyGongXianBean.class);
                if (myGongXianBean.getCode() == 0) {
                    GXZe.setText(myGongXianBean.getData().getContribution() + "");
                    // The listener is replaced on each successful response, so a tap uses the
                    // contribution value from the latest conType 1 response. Before the first such
                    // response, this class sets no listener on gxTx.
                    gxTx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the part of the total above 6800 is passed on. For example, a
                            // total of 7000 sends GX_M = 200.0, while a total of exactly 6800
                            // fails the strict comparison and shows the notice instead.
                            double lan = 6800;


                            if (lan < myGongXianBean.getData().getContribution()) {
                                Intent intent = new Intent(MygongxinazhiActivity.this, GXgetMActivity.class);
                                double li = myGongXianBean.getData().getContribution() - lan;
                                intent.putExtra("GX_M", li);
                                startActivity(intent);
                            } else {
                                gxROn.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // judge 0 replaces the rows with the returned page, and judge 1 adds the page
                    // to the end. Any other value changes no rows but still notifies the adapter.
                    if (judge == 0) {
                        listBeans.clear();
                        listBeans.addAll(myGongXianBean.getData().getList());
                    } else if (judge == 1) {
                        // Rows are added only while the server total is larger than the rows
                        // already held. With total 25 and 20 rows held, the page is added. With 30
                        // rows held, only the no-more-data toast is shown.
                        if (myGongXianBean.getData().getTotal() > listBeans.size()) {
                            listBeans.addAll(myGongXianBean.getData().getList());
                        } else {
                            Toast.makeText(MygongxinazhiActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                    myGongXianAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(MygongxinazhiActivity.this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mygongxinazhi;
    }

    @Override
    @OnClick({R.id.img_tuei, R.id.gx_r_1, R.id.gx_r_2})
    public void onClick(View view) {
        // Both tab cases set the same six properties in mirror image, so exactly one tab is
        // highlighted, underlined and showing its list.
        switch (view.getId()) {
            case R.id.img_tuei:
                // Closes the screen when the back image is tapped.
                finish();
                break;
            case R.id.gx_r_1:
                gxTv1.setTextColor(Color.parseColor("#ff3939"));
                gxTv2.setTextColor(Color.parseColor("#666666"));
                gxV1.setVisibility(View.VISIBLE);
                gxV2.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout1.setVisibility(View.GONE);
                break;
            case R.id.gx_r_2:
                gxTv2.setTextColor(Color.parseColor("#ff3939"));
                gxTv1.setTextColor(Color.parseColor("#666666"));
                gxV2.setVisibility(View.VISIBLE);
                gxV1.setVisibility(View.GONE);
                refreshLayout1.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Works like listVolInfo but with conType 0 and its own page counter and list. It leaves the
     * contribution total and the gxTx action alone.
     */
    private void listVolInfo_1(int judge) {
        Map<String, String> map = new HashMap<>();
        map.put("conType", "0");
        map.put("pageNum", pageNum_1 + "");
        map.put("pageSize", "10");
        String YGID = SPF.getData(this, "YGID", "");
        map.put("volId", YGID);
        map.put("ylVolContribution", "ylVolContribution");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylVolContribution/listVolInfo", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                MyGongXianBean myGongXianBean = new Gson().fromJson(response, MyGongXianBean.class);
                if (myGongXianBean.getCode() == 0) {
                    if (judge == 0) {
                        listBeans_1.clear();
                        listBeans_1.addAll(myGongXianBean.getData().getList());
                    } else if (judge == 1) {
                        if (myGongXianBean.getData().getTotal() > listBeans_1.size()) {
                            listBeans_1.addAll(myGongXianBean.getData().getList());
                        } else {
                            Toast.makeText(MygongxinazhiActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                    myGongXianAdapter_1.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two lists are reloaded only while the stored "GX_TX" value is empty. Writing an
        // empty string back keeps it empty, so every resume reloads unless other code has stored a
        // non-empty value.
        if (TextUtils.isEmpty(SPF.getData(this, "GX_TX", ""))) {

            SPF.steData(this, "GX_TX", "");
            // judge 0 replaces both lists with the page each counter currently points to.
            listVolInfo(0);
            listVolInfo_1(0);
        }
    }
}
