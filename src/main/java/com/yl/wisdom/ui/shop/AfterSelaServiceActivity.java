/*
 * Shows a paged list of refund and after-sale records for the user ID stored under "UID", with
 * pull-to-refresh and load-more. initView wraps an adapter over the shared mServiceOutList and
 * fetches the first page. getData requests the page held in pageNum, and its callback either
 * replaces or appends rows depending on isLoadMore, then turns load-more off once the list reaches
 * the server's total. Tapping an item opens its detail screen, and a matching result from that
 * screen reloads the list from page 1.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.AfterSaleAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AfterSaleBean;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.utils.FullyLinearLayoutManager;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述:
 * 退款售后
 */

public class AfterSelaServiceActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {


    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;
    @BindView(R.id.parent)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set by onRefresh or onLoadMore before each request; it decides whether the response replaces
     * the list (false) or appends to it (true).
     */
    private boolean isLoadMore = false;
    private AfterSaleAdapter mAfterSaleAdapter;
    /**
     * 1-based page sent with the next request; it is raised before a load-more and lowered again
     * if that request fails.
     */
    private int pageNum = 1;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter reads this same list, so it is only changed in place and never reassigned.
     */
    private List<AfterSaleBean.DataBean.ListBean> mServiceOutList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_after_sela_service;
    }


    @Override
    protected void initView() {
        getTitlebar().setTitle("退款售后");
        recyclerService.setLayoutManager(new FullyLinearLayoutManager(this));
        mAfterSaleAdapter = new AfterSaleAdapter(this, R.layout.adapter_item_service_out, mServiceOutList);
        // The wrapper shows empty_order while the list has no rows, so changes must be signalled
        // on the wrapper rather than the inner adapter.
        mEmptyWrapper = new EmptyWrapper<>(mAfterSaleAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_order);
        recyclerService.setAdapter(mEmptyWrapper);
        getData();
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAfterSaleAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so that getData sends the new value; after page 2
        // has loaded, this asks for page 3.
        pageNum++;
        isLoadMore = true;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        isLoadMore = false;
        getData();
        // Load-more may have been turned off by getData once every row had loaded, so a refresh
        // turns it back on.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setNoMoreData(false);
    }

    private void stopLoadMore() {
        if (mRefreshLayout != null) {
            // Both are finished because the same path ends either kind of request.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        NetWork.refundList(pageNum, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int code) {
                try {
                    AfterSaleBean bean = GsonUtil.convertData(data, AfterSaleBean.class);
                    // On a refresh the old rows are cleared only after the new page has arrived,
                    // so a failed refresh keeps the previous list.
                    if (!isLoadMore) {
                        mServiceOutList.clear();
                    }
                    mServiceOutList.addAll(bean.getData().getList());
                    // If the server sends 10 rows per page and a total of 25, the list holds 25
                    // rows after page 3, and further load-more is stopped.
                    if (mServiceOutList.size() >= bean.getData().getTotal()) {
                        mRefreshLayout.setEnableLoadMore(false);
                        mRefreshLayout.setNoMoreData(true);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                    stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Undoing the increment makes the next load-more ask for the same page again.
                    if (isLoadMore) {
                        pageNum--;
                    }
                    stopLoadMore();
                }
            }

            @Override
            public void onError(Call request, Exception e, int code) {
                if (isLoadMore) {
                    pageNum--;
                }
                stopLoadMore();
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // 删除按钮在此不处理
                break;
            case R.id.tv_contact://联系客服
                startActivity(new Intent(this, ConnectServiceActivity.class));
                break;
            default:
                try {
                    //跳转详情
                    Intent intent = new Intent(AfterSelaServiceActivity.this, SaleServiceDetailActivity.class);
                    // The position indexes mServiceOutList directly, and any exception from it is
                    // caught, so the tap is then ignored.
                    intent.putExtra("refundTradeNo", mServiceOutList.get(position).getRefundTradeNo());
                    startActivityForResult(intent, 8200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded from page 1 only when the detail screen returns 8200 both as the
        // request code and as the result code.
        if (requestCode == 8200 && resultCode == 8200) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }
}
