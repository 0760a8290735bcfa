/*
 * Shows a paged list of balance records from /api/ybalance/listyBalance for the user id stored
 * under "UID", in a RecyclerView wrapped by an EmptyWrapper that shows empty_nodata when the list
 * is empty. onCreateView builds the views, requests page 1 and registers with EventBus.
 * Pull-to-refresh is off, and load-more requests the next page. pageNum and isLoadMore are shared
 * by onLoadMore, getData's callbacks and stopRefresh, which clears isLoadMore after every
 * response. An Event whose data is a CharegeEvent with isChare true restarts from page 1.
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
import com.yl.wisdom.adapter.ChongzhiRlvAdapter;
import com.yl.wisdom.bean.XiaofeiBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Chongzhi_Fragment extends Fragment implements OnLoadMoreListener {

    private RecyclerView mRlv_chongzhi;
    /**
     * Backing list for the adapter built in initView; getData changes it in place and then
     * notifies mEmptyWrapper, which wraps that adapter.
     */
    private List<XiaofeiBean.DataBean.ListBean> mList_chongzhi = new ArrayList<>();

    private ChongzhiRlvAdapter mChongzhiRlvAdapter;
    private EmptyWrapper mEmptyWrapper;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as pageNum; onLoadMore advances it, a failed load-more moves it
     * back, and a recharge event resets it to 1.
     */
    private int pageNum = 1;
    /**
     * True only from onLoadMore until that request's response, error or a recharge event; it
     * decides whether a response appends to or replaces the list, and whether a failure rolls
     * pageNum back.
     */
    private boolean isLoadMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chongzhi, null, false);
        initView(view);
        getData();
        EventBusUtil.register(this);
        return view;
    }

    private void initData() {
        List<String> keys = new ArrayList<>();
        List<String> types = new ArrayList<>();
        keys.add("balanceType");
        types.add("0");
        keys.add("pageNum");
        types.add("10");
        keys.add(" pageSize");
        types.add("10");
        keys.add("userId");
        types.add(SPF.getData(getContext(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/listyBalance", keys, types, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                XiaofeiBean mXiaofeiBean = new Gson().fromJson(response, XiaofeiBean.class);
                if (mXiaofeiBean.getCode() == 0) {
                    mChongzhiRlvAdapter = new ChongzhiRlvAdapter(mXiaofeiBean.getData().getList(), getContext());
                    mRlv_chongzhi.setAdapter(mChongzhiRlvAdapter);
                }
                Log.e("+", ">" + response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("+", ">" + e);
            }
        });
    }

    /**
     * Posts the current page as form fields with a page size of 10, sending both bType and
     * balanceType as "0"; the callback parses the JSON reply into XiaofeiBean with Gson.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("bType", "0");
        map.put("balanceType", "0");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("userId", SPF.getData(getContext(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/listyBalance", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                XiaofeiBean mXiaofeiBean = new Gson().fromJson(response, XiaofeiBean.class);
                // A null parse result, a nonzero code or missing data counts as failure. A
                // load-more gives its page back, so pageNum 3 drops to 2 and the next scroll asks
                // for page 3 again.
                if (mXiaofeiBean == null || mXiaofeiBean.getCode() != 0 || mXiaofeiBean.getData() == null) {
                    if (isLoadMore) {
                        pageNum--;
                    }
                    stopRefresh();
                    return;
                }
                // A first-page load, either the initial one or one after a recharge event,
                // replaces the list; a load-more appends to it.
                if (!isLoadMore) {
                    mList_chongzhi.clear();
                }
                mList_chongzhi.addAll(mXiaofeiBean.getData().getList());
                // Load-more is turned off once the collected rows reach the server's total: with a
                // total of 23, pages of 10, 10 and 3 bring the list to 23, and that third page
                // disables it.
                if (mList_chongzhi.size() >= mXiaofeiBean.getData().getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setNoMoreData(false);
                }
                // Notifies the wrapper rather than the inner adapter so EmptyWrapper can switch
                // between the empty view and the rows.
                mEmptyWrapper.notifyDataSetChanged();
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or server error follows the same page rollback as an unusable
                // response.
                if (isLoadMore) {
                    pageNum--;
                }
                stopRefresh();

            }
        });
    }

    /**
     * Must run before getData, because the success callback uses mEmptyWrapper and refreshLayout,
     * which are set here.
     */
    private void initView(View view) {
        mRlv_chongzhi = view.findViewById(R.id.rlv_chongzhi);
        mRlv_chongzhi.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout = view.findViewById(R.id.refresh_layout);
        mChongzhiRlvAdapter = new ChongzhiRlvAdapter(mList_chongzhi, getContext());
        mEmptyWrapper = new EmptyWrapper(mChongzhiRlvAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        mRlv_chongzhi.setAdapter(mEmptyWrapper);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Ends the load-more animation and clears isLoadMore, so the next request is a plain page load
     * unless onLoadMore sets the flag again.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request and is rolled back if the request fails.
        pageNum++;
        isLoadMore = true;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread. When the event data reports isChare true, it re-enables load-more,
     * which a finished list may have turned off, then reloads page 1 and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnet(Event mEvent){
        if (mEvent != null){
            CharegeEvent mCharegeEvent = (CharegeEvent) mEvent.getData();
            if (mCharegeEvent.isChare()){
                pageNum = 1;
                isLoadMore = false;
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        }
    }
}
