/*
 * Keeps one list of address beans that the adapter draws and the paging code fills. initView sets
 * up the adapter and loads page 1. Pull-to-refresh sets pageNum to 1 and load-more raises it, each
 * before calling getAddress. The callback merges the page into the list, turns load-more on or off
 * and stops both spinners. When a later page fails, it steps pageNum back so the next attempt asks
 * for that page again.
 */
package com.yl.wisdom.ui.settting;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.AllAddressAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.event.EditAddress;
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

/**
 * 收货地址: the user's shipping addresses, ten a page, with an entry to add one. Opened to choose
 * an address, a tap returns it: with "shopping" as the bean itself ("address", Serializable) and
 * result code 2457, with "shopping_" as its JSON ("address") and result code 0x9991; those are
 * the request codes the two kinds of callers check.
 */
public class AddressManagerActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Given to the adapter when it is built and only changed in place (clear, addAll), never
     * reassigned; onItemClick reads it by row position.
     */
    private List<AllAddressBean.DataBean.ListBean> mAddressList = new ArrayList<>();
    private AllAddressAdapter mAllAddressAdapter;
    /**
     * Set on the RecyclerView in place of the address adapter, so it shows empty_nodata while the
     * list is empty; change notifications go to it.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Page to request, starting at 1: onRefresh resets it, onLoadMore raises it first, and a
     * failure rolls back any page above 1.
     */
    private int pageNum = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("收货地址");
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        mAllAddressAdapter = new AllAddressAdapter(this, R.layout.adapter_item_address, mAddressList);
        mAllAddressAdapter.setOnItemClickListener(this);
        mEmptyWrapper = new EmptyWrapper(mAllAddressAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerAddress.setAdapter(mEmptyWrapper);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getAddress();
    }

    private void getAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Sent as the string "10", while the load-more check below compares the page size with the
        // number 10; the two have to stay in step.
        map.put("pageSize", "10");
        map.put("userId", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/adress/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A body that cannot be parsed, or that has no data object, throws here and
                    // goes to the catch.
                    AllAddressBean allAddressBean = GsonUtil.convertData(response, AllAddressBean.class);
                    List<AllAddressBean.DataBean.ListBean> list = allAddressBean.getData().getList();
                    // Page 1 replaces the list; later pages are appended.
                    if (pageNum == 1) {
                        mAddressList.clear();
                    }
                    // Example: 23 addresses arrive as pages of 10, 10 and 3; after page 3 the
                    // check below turns load-more off, and the next pull-to-refresh turns it on
                    // again once page 1 is back.
                    mAddressList.addAll(list);
                    // A short page is the last one.
                    refreshLayout.setEnableLoadMore(list.size() >= 10);
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Undoes the increment from onLoadMore, e.g. a failed page 3 puts pageNum back
                    // to 2; page 1 is never decremented, so pageNum stays at least 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Runs after success and after a parse failure alike, so neither spinner is left
                // running.
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (pageNum > 1) {
                    pageNum--;
                }
                stopRefresh();
            }
        });
    }

    /**
     * Finishes both animations because the callback does not know which one started the request;
     * does nothing while the bound view field is null.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so the callback clears the list instead of appending to it.
        pageNum = 1;
        getAddress();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so that it asks for the next page.
        pageNum++;
        getAddress();
    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        startActivity(new Intent(this, AddAddressActivity.class));
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The edit icon opens the address form, which saves a new address.
        if (view.getId() == R.id.iv_edit) {
            startActivity(new Intent(this, AddAddressActivity.class));
            return;
        }
        AllAddressBean.DataBean.ListBean address = mAddressList.get(position);
        // If neither extra is set, only the edit icon reacts; a tap elsewhere leaves the screen
        // open.
        if (getIntent().getBooleanExtra("shopping", false)) {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            setResult(2457, intent);
            finish();
        } else if (getIntent().getBooleanExtra("shopping_", false)) {
            Intent intent = new Intent();
            intent.putExtra("address", new Gson().toJson(address));
            setResult(0x9991, intent);
            finish();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * AddAddressActivity posts EditAddress(true) after saving; the list is loaded again from page
     * 1. Other events fail the cast and are ignored.
     */
    @Override
    protected void receiveEvent(Event event) {
        try {
            if (event != null && ((EditAddress) event.getData()).isEditAddress()) {
                pageNum = 1;
                getAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
