/*
 * Loads the signed-in user's records from the server a page at a time and shows them in a list.
 * Each request posts pageNum, a page size of 10 and the stored UID to the list endpoint. The
 * parsed rows go into mBingLiBeanList, which the adapter reads directly through an EmptyWrapper
 * that shows an empty layout when there are no rows. Load-more advances the page and appends,
 * while refresh resets to page 1 and replaces the rows. Tapping a row opens its detail screen and
 * remembers the position, and CaseEvents from the event bus either reload the list (ADD, EDIT) or
 * drop that remembered row (DELETE).
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.BingLiAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BingLiBean;
import com.yl.wisdom.event.CaseEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.ui.home.CaseDetailActivity;
import com.yl.wisdom.ui.home.UploadCaseActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Paged list of the user's case records, loaded ten at a time. Pull-to-refresh starts disabled,
 * load-more starts enabled, and onRefresh switches load-more on again.
 */
public class BingliActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Bound by BingliActivity_ViewBinding and looked up again in initView before its layout
     * manager and adapter are set.
     */
    @BindView(R.id.All_bl_RecyclerView)
    RecyclerView All_bl_RecyclerView;
    /**
     * Built over mBingLiBeanList itself, so the list must be changed in place and never
     * reassigned, or the adapter stops seeing new rows.
     */
    BingLiAdapter bingLiAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set to true by onLoadMore and false by onRefresh. getbingli reads it to decide between
     * append and replace, and whether to roll pageNum back on failure.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page index sent as pageNum; onRefresh resets it to 1.
     */
    private int pageNum = 1;
    private List<BingLiBean.DataBean.ListBean> mBingLiBeanList = new ArrayList<>();
    /**
     * The adapter actually attached to the RecyclerView, so change notifications go through it
     * rather than through bingLiAdapter.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * Opts in to event-bus registration so that receiveEvent is called with CaseEvents.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        getbingli();
    }

    /**
     * Index of the row last opened in the detail screen, or -1 when none; the DELETE branch of
     * receiveEvent removes this row.
     */
    private int pos = -1;

    @Override
    public void initView() {
        getTitlebar().setTitle("个人档案");
        getTitlebar().setRightTitle("上传档案");
        getTitlebar().setRightColor(Color.parseColor("#333333"));
        // Pull-to-refresh is off, so onRefresh is reached here only through receiveEvent.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        All_bl_RecyclerView = (RecyclerView) findViewById(R.id.All_bl_RecyclerView);
        All_bl_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bingLiAdapter = new BingLiAdapter(this, mBingLiBeanList);
        bingLiAdapter.setOnIBingLiAdapter(new BingLiAdapter.IBingLiAdapter() {
            @Override
            public void OnIBingLiAdapter(int position) {
                try {
                    Intent intent = new Intent(BingliActivity.this, CaseDetailActivity.class);
                    intent.putExtra("img", mBingLiBeanList.get(position).getImg());
                    intent.putExtra("case_content", mBingLiBeanList.get(position).getRemarks());
                    intent.putExtra("case_Id", mBingLiBeanList.get(position).getId() + "");
                    intent.putExtra("uid", mBingLiBeanList.get(position).getUid());
                    startActivity(intent);
                    // Recorded only after startActivity returns; an out-of-range position throws
                    // before this line, and pos keeps its previous value.
                    pos = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mEmptyWrapper = new EmptyWrapper<>(bingLiAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        All_bl_RecyclerView.setAdapter(mEmptyWrapper);
        getbingli();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bingli;
    }

    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(this, UploadCaseActivity.class));
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    /**
     * Sends one page request and merges the result into mBingLiBeanList. Both callback paths end
     * in stopRefresh so the footer or header spinner always stops.
     */
    private void getbingli() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        // Uses the stored "UID" value, with "" as the fallback passed to SPF.getData.
        map.put("uid", SPF.getData(BingliActivity.this, "UID", ""));
        Log.e("UID", "" + SPF.getData(BingliActivity.this, "UID", ""));
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/doctor/userSickRecList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String string, int id) {
                try {
                    BingLiBean bingLiBean = new Gson().fromJson(string, BingLiBean.class);
                    if (bingLiBean.getCode() == 0) {
                        // A refresh (or the first load) replaces the rows; only a load-more keeps
                        // the earlier pages.
                        if (!isLoadMore) {
                            mBingLiBeanList.clear();
                        }
                        mBingLiBeanList.addAll(bingLiBean.getData().getList());
                        // Example: with total 23, pages of 10 give sizes 10, 20 and then 23, and
                        // the third page turns load-more off and marks no more data.
                        if (mBingLiBeanList.size() >= bingLiBean.getData().getTotal()) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                            mSmartRefreshLayout.setNoMoreData(true);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                        stopRefresh();
                    } else {
                        // A server error on a load-more undoes the pageNum++ from onLoadMore, so
                        // the next attempt asks for the same page again.
                        if (isLoadMore) pageNum--;
                        stopRefresh();
                    }
                } catch (Exception e) {
                    // A parse failure, for example a null data object, is handled the same way as
                    // a server error.
                    if (isLoadMore) pageNum--;
                    stopRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isLoadMore) pageNum--;
                stopRefresh();
            }
        });
    }

    /**
     * Ends both indicators whatever started the request; the null check covers a response that
     * arrives after the views were cleared by unbind.
     */
    private void stopRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * The event payload is cast to CaseEvent, and any other payload type throws into the outer
     * catch and is ignored. ADD and EDIT reload from page 1, and DELETE removes only the row last
     * opened from this screen.
     */
    @Override
    protected void receiveEvent(Event event) {
        try {
            CaseEvent caseEvent = (CaseEvent) event.getData();
            if (caseEvent.getCaseStatus() == CaseEvent.CaseStatus.ADD) {
                onRefresh(mSmartRefreshLayout);
            } else if (caseEvent.getCaseStatus() == CaseEvent.CaseStatus.DELETE) {
                try {
                    if (pos != -1) {
                        mBingLiBeanList.remove(pos);
                        mEmptyWrapper.notifyItemRemoved(pos);
                    }
                    // Reset even when removal throws, so a second DELETE event cannot remove a
                    // different row.
                    pos = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (caseEvent.getCaseStatus() == CaseEvent.CaseStatus.EDIT) {
                onRefresh(mSmartRefreshLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts name and value lists, with pageNum "0", to the update endpoint. On code 0 it builds a
     * new adapter over the returned rows and attaches it directly, replacing the EmptyWrapper;
     * taps then open BingLDataActivity with the tapped row's fields.
     */
    private void setbingli() {
        List<String> name = new ArrayList<>();
        List<String> value = new ArrayList<>();
        name.add("pageNum");
        value.add("0");
        name.add("pageSize");
        value.add("10");
        name.add("uid");
        value.add(SPF.getData(BingliActivity.this, "UID", ""));
        OkHttp mOkHttp = new OkHttp();
        mOkHttp.Ok_Post(APP_URL.api + "/api/doctor/updateUserSickRec", name, value, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String string, int id) {
                BingLiBean bingLiBean = new Gson().fromJson(string, BingLiBean.class);
                if (bingLiBean.getCode() == 0) {
                    // This adapter holds the response's own list, not mBingLiBeanList, so
                    // getbingli's updates do not reach it.
                    bingLiAdapter = new BingLiAdapter(BingliActivity.this, bingLiBean.getData().getList());
                    bingLiAdapter.setOnIBingLiAdapter(new BingLiAdapter.IBingLiAdapter() {
                        @Override
                        public void OnIBingLiAdapter(int position) {
                            Intent intent = new Intent(BingliActivity.this, BingLDataActivity.class);
                            intent.putExtra("bl_img", bingLiBean.getData().getList().get(position).getImg());
                            intent.putExtra("bl_text", bingLiBean.getData().getList().get(position).getRemarks());
                            intent.putExtra("bl_id", bingLiBean.getData().getList().get(position).getId());
                            intent.putExtra("bl_uid", bingLiBean.getData().getList().get(position).getUid());
                            startActivity(intent);
                        }
                    });
                    All_bl_RecyclerView.setAdapter(bingLiAdapter);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is advanced before the request and is rolled back in getbingli if the request fails.
        pageNum++;
        // Tells getbingli to append this page and to roll pageNum back if the request fails.
        isLoadMore = true;
        getbingli();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        isLoadMore = false;
        // Clears the no-more-data state that getbingli sets when the total is reached, so paging
        // can resume after a reload.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setNoMoreData(false);
        getbingli();
    }
}
