/*
 * Shows the current user's balance records (balanceType "1", bType "0") from the listyBalance
 * endpoint as a paged list that loads more on pull-up only. initView builds the RecyclerView,
 * wraps an adapter over mList_xiaofei in an EmptyWrapper and registers this fragment as the
 * load-more listener. getData then fetches page pageNum. onLoadMore advances the page and marks
 * the request as a load-more, so the callback appends instead of replacing and rolls the page back
 * on failure. stopRefresh ends the footer animation and clears that mark.
 */
package com.yl.wisdom.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.XiaofeiRlvAdapter;
import com.yl.wisdom.bean.XiaofeiBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Xiaofei_Fragment extends Fragment implements OnLoadMoreListener {
    private RecyclerView mRlv_xiaofei;
    /**
     * Backing list passed by reference to the adapter inside mEmptyWrapper; getData changes it in
     * place and then notifies the wrapper.
     */
    private List<XiaofeiBean.DataBean.ListBean> mList_xiaofei = new ArrayList<>();
    private XiaofeiRlvAdapter mXiaofeiRlvAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * 1-based page sent as pageNum; onLoadMore raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int pageNum=1;
    private SmartRefreshLayout refreshLayout;
    /**
     * True from onLoadMore until stopRefresh runs; while set, results are appended to the list
     * rather than replacing it, and failures undo the page increment.
     */
    private boolean isLoadMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaofei, null, false);
        // initView must come first because getData's callbacks use mEmptyWrapper and
        // refreshLayout, which initView assigns.
        initView(view);
        getData();
        return view;
    }

    private void initData() {
        List<String> keys = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        keys.add("balanceType");
        values.add("1");
        keys.add("pageNum");
        values.add("10");
        keys.add(" pageSize");
        values.add("10");
        keys.add("userId");
        values.add(SPF.getData(getContext(),"UID",""));

        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/listyBalance",keys,values, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s,int id) {
                Log.e("-", ">" + s);
                XiaofeiBean xiaofeiBean = new Gson().fromJson(s, XiaofeiBean.class);
                if (xiaofeiBean.getCode()==0)
                {
                    mXiaofeiRlvAdapter = new XiaofeiRlvAdapter(xiaofeiBean.getData().getList(),getContext());
                    mRlv_xiaofei.setAdapter(mXiaofeiRlvAdapter);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("-", ">" + e);
            }
        });
    }

    private void getData() {
        Map<String,String> param = new HashMap<>();
        param.put("bType","0");
        param.put("balanceType","1");
        param.put("pageNum",String.valueOf(pageNum));
        param.put("pageSize","10");
        param.put("userId", SPF.getData(getContext(),"UID",""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/listyBalance", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int id) {
                XiaofeiBean xiaofeiBean = new Gson().fromJson(s, XiaofeiBean.class);
                // A null body, a nonzero code or missing data counts as a failure. Example: a
                // pull-up moves pageNum from 2 to 3; on failure it drops back to 2, so the next
                // pull asks for page 3 again.
                if (xiaofeiBean == null || xiaofeiBean.getCode() != 0 || xiaofeiBean.getData() == null) {
                    if (isLoadMore) {
                        pageNum--;
                    }
                    stopRefresh();
                    return;
                }
                // A first load replaces the rows, while a load-more keeps them and adds the new
                // page after them.
                if (!isLoadMore) {
                    mList_xiaofei.clear();
                }
                mList_xiaofei.addAll(xiaofeiBean.getData().getList());
                // With a page size of 10 and a total of 25, the third page brings the list to 25
                // and load-more is switched off.
                if (mList_xiaofei.size() >= xiaofeiBean.getData().getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setNoMoreData(false);
                }
                // The wrapper is notified rather than the inner adapter so that it can switch
                // between the empty_nodata view and the rows.
                mEmptyWrapper.notifyDataSetChanged();
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isLoadMore) {
                    pageNum--;
                }
                stopRefresh();
            }
        });
    }

    private void initView(View view) {
        mRlv_xiaofei = view.findViewById(R.id.rlv_xiaofei);
        mRlv_xiaofei.setLayoutManager(new LinearLayoutManager(getContext()));
        //刷新控件
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);//禁用下拉刷新
        refreshLayout.setOnLoadMoreListener(this);
        mXiaofeiRlvAdapter = new XiaofeiRlvAdapter(mList_xiaofei, getContext());
        mEmptyWrapper = new EmptyWrapper<>(mXiaofeiRlvAdapter);
        // The wrapper shows this layout while the list is empty, which includes the time before
        // the first response arrives.
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        mRlv_xiaofei.setAdapter(mEmptyWrapper);
    }


    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // The null check covers a layout that was never assigned. isLoadMore is cleared either
        // way, so the next response counts as a fresh load unless onLoadMore sets the flag again.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and the failure paths in getData lower it again.
        pageNum++;
        isLoadMore = true;
        getData();
    }
}
