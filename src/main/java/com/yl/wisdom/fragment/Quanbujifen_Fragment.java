/*
 * Shows a paged list of the stored user's score records from the listScore endpoint, ten per page,
 * optionally filtered by a scoreType derived from the title argument. initData resolves the filter
 * and loads page one. onLoadMore advances pageNum and flags an append, and a failed load-more
 * rolls the page back. Once the rows held reach the reported total, load-more is disabled and the
 * no-more-data state is shown.
 */
package com.yl.wisdom.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.ScoreDelegate;
import com.yl.wisdom.adapter.ScoreTopDelegate;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.ScoreBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Quanbujifen_Fragment extends BaseLazyFragment implements OnLoadMoreListener {
    @BindView(R.id.recycler_jifen)
    RecyclerView recyclerJifen;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    private boolean isLoadMore = false;
    private List<ScoreBean.DataBean.ListBean> mXiaofeiBeanList = new ArrayList<>();
    private int pageNum = 1;
    private String mTitle;
    /**
     * Filter value: "" for "全部", "1" for "支出" and "0" for "收入". Any other title keeps the previous
     * value, which starts as "".
     */
    private String scoreType = "";

    /**
     * Stores the title in the arguments bundle, which getScoreType reads before the first request.
     */
    public static Quanbujifen_Fragment newInstance(String title) {
        Quanbujifen_Fragment quanbuxiaof_fragment = new Quanbujifen_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        quanbuxiaof_fragment.setArguments(bundle);
        return quanbuxiaof_fragment;
    }

    private void getScoreType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString("title");
        }
        // A null or unmatched title matches no branch, so scoreType keeps its current value.
        if (TextUtils.equals("全部", mTitle)) {
            scoreType = "";
        } else if (TextUtils.equals("支出", mTitle)) {
            scoreType = "1";
        } else if (TextUtils.equals("收入", mTitle)) {
            scoreType = "0";
        }
    }

    @Override
    protected void initData() {

        getScoreType();
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap();


        // An empty filter means all records, so the key is left out rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(scoreType)) {
            map.put("scoreType", scoreType);
        }

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("userId", SPF.getData(getContext(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/score/listScore", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {

                try {
                    ScoreBean scoreBean = new Gson().fromJson(data, ScoreBean.class);
                    // A first-page load replaces the list; a load-more keeps the earlier pages.
                    if (!isLoadMore) {
                        mXiaofeiBeanList.clear();
                    }
                    mXiaofeiBeanList.addAll(scoreBean.getData().getList());
                    // Example: with a total of 12, page 1 holds 10 rows and load-more stays on;
                    // page 2 adds 2, reaching 12, so load-more is disabled with the no-more-data
                    // footer.
                    if (mXiaofeiBeanList.size() >= scoreBean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(true);

                    }
                    mMultiItemTypeAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // A parse failure or null data lands here; on a load-more the page goes back
                    // one, so the next pull retries it.
                    e.printStackTrace();
                    if (isLoadMore) {
                        pageNum--;
                    }
                }


                // Runs after both success and failure, so the load-more footer always stops.
                isLoadMore = false;
                stopRefresh();

            }


            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error gets the same page rollback as a parse failure.
                if (isLoadMore) {
                    pageNum--;
                }
                isLoadMore = false;
                stopRefresh();
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();

        mMultiItemTypeAdapter = new MultiItemTypeAdapter(getActivity(), mXiaofeiBeanList);
        // ScoreDelegate receives whatever mTitle holds when initView runs.
        mMultiItemTypeAdapter.addItemViewDelegate(new ScoreDelegate(mTitle));
        mMultiItemTypeAdapter.addItemViewDelegate(new ScoreTopDelegate());


        recyclerJifen.setAdapter(mMultiItemTypeAdapter);
        recyclerJifen.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only the bottom load-more gesture is active, and it calls back into this fragment.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        isLoadMore = true;
        getData();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }


    @Override

    protected int setLayoutId() {
        return R.layout.fragment_quanbujifen;
    }
}
