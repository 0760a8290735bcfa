/*
 * Shows a paged list of exchange records for the user id kept in shared preferences. The "type"
 * argument is sent with each request and decides which status the detail screen receives. initView
 * sends the first request, and refresh and load-more reuse getRecords, with isLoadMore telling the
 * response handler whether to clear the list before adding. When the list reaches the server
 * total, load-more is turned off and marked as having no more data until the next refresh. A
 * failed load-more takes pageNum back one step.
 */
package com.yl.wisdom.fragment.home_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.ExchangeRecordAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.ExchangeRecordListBean;
import com.yl.wisdom.ui.home.integral.ExchangeDetailActivity;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExchangeRecordsFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_order_out)
    RecyclerView recyclerOrderOut;
    private ExchangeRecordAdapter mExchangeRecordAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Shared with the adapter, so it is cleared and refilled but never reassigned.
     */
    private List<ExchangeRecordListBean.DataBean.ListBean> mList = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Set by whichever listener ran last; the response handler clears the list only when it is
     * false.
     */
    private boolean isLoadMore = false;

    public static ExchangeRecordsFragment newInstance(int type) {
        ExchangeRecordsFragment mPracticesOutFragment = new ExchangeRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mPracticesOutFragment.setArguments(bundle);
        return mPracticesOutFragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        // Only redraws, and only once initView has created the wrapper; it sends no request.
        if (mEmptyWrapper != null) {
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        recyclerOrderOut.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mExchangeRecordAdapter = new ExchangeRecordAdapter(mActivity, R.layout.adapter_item_exchange, mList);
        mEmptyWrapper = new EmptyWrapper(mExchangeRecordAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerOrderOut.setAdapter(mEmptyWrapper);
        // The first request goes out with pageNum 1 and isLoadMore false, so it replaces the list.
        getRecords();
    }


    @Override
    protected void setListener() {
        mExchangeRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, ExchangeDetailActivity.class);
                int type = getArguments().getInt("type");
                intent.putExtra("orderId", String.valueOf(mList.get(position).getOrderid()));
                // Type 1 maps to status 2; any other type maps to status 1.
                if (type == 1) {
                    intent.putExtra("status", 2);
                } else {
                    intent.putExtra("status", 1);
                }
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getRecords() {
        int type = getArguments().getInt("type");
        // The user id is read from preferences under "UID".
        String uid = SPF.getData(mActivity, "UID", "");
        NetWork.getExchangeRecords(pageNum, type, uid, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // Any exception while parsing or updating, such as a missing data field, is
                // printed. The list keeps whatever was applied before the failure, and the
                // spinners still stop.
                try {
                    ExchangeRecordListBean bean = GsonUtil.convertData(response, ExchangeRecordListBean.class);
                    if (!isLoadMore) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getList());

                    // E.g. with total 23, once 23 items are held, load-more is disabled and the
                    // footer shows that no more data is left.
                    if (mList.size() >= bean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(true);
                    }
                    mEmptyWrapper.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Takes back the increment from onLoadMore, so the next load-more asks for the
                // same page again. After a failed refresh pageNum stays 1.
                if (isLoadMore && pageNum > 1) {
                    pageNum--;
                }
                stopRefresh();
            }
        });

    }

    private void stopRefresh() {
        // refreshLayout becomes null once the bindings are cleared, so a response that arrives
        // late skips the calls.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Incremented before the request and taken back by onError if the request fails.
        pageNum++;
        getRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageNum = 1;
        // Turns load-more back on, since reaching the total earlier turned it off.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        getRecords();
    }
}
