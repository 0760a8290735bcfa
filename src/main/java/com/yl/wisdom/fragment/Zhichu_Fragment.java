/*
 * Shows the user's bType "1" balance records from the listyBalance endpoint as a paged list, split
 * into income or spending by the fragment's "title" argument. newInstance stores the title, and
 * getScoreType maps it to moneyType, which both the top-row delegate and every request use.
 * initView wires the list, the two delegates and the EmptyWrapper around the shared mWalletList;
 * initData fetches the first page. onLoadMore appends the next page, and a CharegeEvent received
 * through receiveEvent reloads from page 1.
 */
package com.yl.wisdom.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.PocketMoneyDelegate;
import com.yl.wisdom.adapter.PocketMoneyTopDelegate;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.XiaofeiBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Zhichu_Fragment extends BaseLazyFragment implements OnLoadMoreListener {

    @BindView(R.id.recycler_money)
    RecyclerView recyclerMoney;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    private EmptyWrapper                        mEmptyWrapper;
    private String moneyType;
    /**
     * Set by onLoadMore and cleared after each response; it decides whether results append and
     * whether a failure rolls back pageNum.
     */
    private boolean isLoadMore = false;
    private int                                 pageNum =1;
    /**
     * Passed to mMultiItemTypeAdapter, which reads it directly, so getData edits it in place and
     * then notifies mEmptyWrapper.
     */
    private List<XiaofeiBean.DataBean.ListBean> mWalletList = new ArrayList();
    private String                              mTitle;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Stores param1 under the "title" key that getScoreType reads. "收入记录" selects moneyType "0";
     * any other value, including null, selects "1".
     */
    public static Zhichu_Fragment newInstance(String param1) {
        Zhichu_Fragment pocketMoneyFragment = new Zhichu_Fragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        pocketMoneyFragment.setArguments(args);
        return pocketMoneyFragment;
    }



    @Override
    protected void initView() {
        recyclerMoney.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout.setEnableRefresh(false);//禁用下拉刷新
        refreshLayout.setOnLoadMoreListener(this);
        mMultiItemTypeAdapter = new MultiItemTypeAdapter(mActivity, mWalletList);
        mMultiItemTypeAdapter.addItemViewDelegate(new PocketMoneyDelegate());
        // Runs here so that moneyType is already set when it is passed to PocketMoneyTopDelegate
        // on the next line.
        getScoreType();
        mMultiItemTypeAdapter.addItemViewDelegate(new PocketMoneyTopDelegate(moneyType));
        mEmptyWrapper = new EmptyWrapper<>(mMultiItemTypeAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerMoney.setAdapter(mEmptyWrapper);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_zhichu;
    }

    @Override
    protected void initData() {
        // Sets moneyType before getData puts it into the request parameters.
        getScoreType();
        getData();
    }

    private void getScoreType() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitle = arguments.getString("title");
        }
        // TextUtils.equals accepts a null mTitle, which falls to the else branch and yields "1".
        if (TextUtils.equals("收入记录", mTitle)) {
            moneyType = "0";
        } else {
            moneyType = "1";
        }
    }

    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", "10");
        param.put("bType", "1");
        param.put("balanceType", moneyType);
        param.put("userId", SPF.getData(mActivity, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ybalance/listyBalance", param, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int id) {
                // Any exception while parsing or reading the data, such as a null data object, is
                // caught. On a load-more the page then drops back by one, so the next pull retries
                // it.
                try {
                    XiaofeiBean xiaofeiBean = GsonUtil.convertData(s, XiaofeiBean.class);
                    // A first load or an event-driven reload replaces the rows, while a load-more
                    // appends to them.
                    if (!isLoadMore) {
                        mWalletList.clear();
                    }
                    mWalletList.addAll(xiaofeiBean.getData().getList());
                    // Load-more turns off once the count reaches the server total, and turns back
                    // on while the count is below it.
                    if (mWalletList.size() >= xiaofeiBean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // The wrapper is notified so it can swap between the empty_nodata view and the
                    // rows.
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isLoadMore) {
                        pageNum--;
                    }
                }
                isLoadMore = false;
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isLoadMore) {
                    pageNum--;
                }
                isLoadMore = false;
                stopRefresh();
            }
        });
    }


    /**
     * 停止刷新
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: from page 1 a pull-up requests page 2. If that request fails, pageNum returns
        // to 1.
        pageNum++;
        isLoadMore = true;
        getData();
    }

    @Override
    protected void receiveEvent(Event event) {
        try {
            // The cast expects a CharegeEvent payload; any other payload throws and is caught
            // below. When isChare is true, the list reloads from page 1 as a fresh load and
            // replaces the current rows.
            if (event != null && ((CharegeEvent) event.getData()).isChare()) {
                pageNum =1;
                isLoadMore = false;
                getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
