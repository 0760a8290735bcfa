/*
 * Pages through one goods item's appraisals from the server and lists them, with an empty-state
 * view when there are none. newInstance stores the goods id in the arguments, and initData reads
 * it and asks for the first page. Each load-more gesture moves to the next page and sets
 * isLoadMore, so the response appends to the shared list instead of replacing it. Once the list
 * holds the server's total, load-more is switched off.
 */
package com.yl.wisdom.fragment.business_circle_fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.GoodsAppraiseAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.GoodsAppraiseBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Goods_JSFragment extends BaseLazyFragment implements OnLoadMoreListener {
    @BindView(R.id.recycler_goods_appraise)
    RecyclerView recyclerGoodsAppraise;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent to the server. It only goes up: onLoadMore adds one, and nothing
     * here resets it.
     */
    private int pageNum = 1;
    private int goodsId;
    /**
     * True from a load-more gesture until its response or error arrives. It tells onResponse to
     * append rather than clear.
     */
    private boolean isLoadMore = false;
    private GoodsAppraiseAdapter mGoodsAppraiseAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter is built around this same instance, so the list is changed in place and never
     * reassigned.
     */
    private List<GoodsAppraiseBean.DataBean.ListBean> mGoodsAppraiseList = new ArrayList<>();

    public static Goods_JSFragment newInstance(int goodsId) {
        Goods_JSFragment fragment = new Goods_JSFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods__j;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, goodsId stays 0 and is still sent as the goods id.
            goodsId = bundle.getInt("goodsId");
        }
        getAppraise();
    }

    @Override
    protected void initView() {
        mGoodsAppraiseAdapter = new GoodsAppraiseAdapter(getContext(), R.layout.adapter_item_goods_appraise, mGoodsAppraiseList);
        mEmptyWrapper = new EmptyWrapper(mGoodsAppraiseAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_appraise);
        recyclerGoodsAppraise.setAdapter(mEmptyWrapper);
        recyclerGoodsAppraise.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-down refresh is off, so pages are fetched only by loading more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
    }


    /**
     * 获取商品评论
     */
    private void getAppraise() {
        Map map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        // pageNum and pageSize go in as strings, while goodsid goes in as an Integer.
        map.put("goodsid", goodsId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoodsappraises/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    GoodsAppraiseBean mGoodsAppraiseBean = GsonUtil.convertData(response, GoodsAppraiseBean.class);
                    if (!isLoadMore) {
                        mGoodsAppraiseList.clear();
                    }
                    mGoodsAppraiseList.addAll(mGoodsAppraiseBean.getData().getList());
                    // For example, with a total of 23 and 10 per page, the third page brings the
                    // list to 23. Since 23 >= 23, loading more is disabled.
                    if (mGoodsAppraiseList.size() >= mGoodsAppraiseBean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(false);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isLoadMore = false;
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                isLoadMore = false;
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // The binding sets this to null on unbind, so a response that arrives after the view is
        // gone skips finishing the loader.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request and stays advanced even if the request
        // fails.
        pageNum = pageNum + 1;
        isLoadMore = true;
        getAppraise();
    }

}
