/*
 * Shows the signed-in user's bank cards as a paged list that ends in a flag item, which opens the
 * add-card screen; tapping a card opens a bottom popup to delete it or make it the default.
 * initData seeds the list with the flag item, initView wires the adapter and load-more, and
 * getData posts the page request; each response inserts cards just before the flag item. pageNum,
 * isLoadMore and clickPos are shared by the load-more callback, the response handlers and the
 * popup actions, so onItemClick must set clickPos before any popup button acts. A finished add
 * (request 291, result 801) or a successful default change resets to page 1 and reloads the list.
 */
package com.yl.wisdom.ui.settting;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.BankCardDelegate;
import com.yl.wisdom.adapter.BankCardLastDelegate;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BankCardBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements OnLoadMoreListener to page the list and BankCardLastDelegate.ItemClick to receive row
 * taps, including taps on the flag item.
 */
public class BankCardActivity extends BaseActivity implements OnLoadMoreListener, BankCardLastDelegate.ItemClick {


    @BindView(R.id.recycler_bankcard)
    RecyclerView recyclerBankcard;
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    /**
     * True only from onLoadMore until its request ends; it tells the response handler to append
     * instead of rebuilding, and tells the error handler to roll back pageNum.
     */
    private boolean isLoadMore = false;
    private int pageNum = 1;//当前页码
    /**
     * Backing list handed to the adapter by reference, so changes here show after a notify call;
     * the flag item with last=true is kept as the last element.
     */
    private List<BankCardBean.DataBean.ListBean> mBeanCardLists = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.parent)
    View parent;
    /**
     * Adapter index of the card whose popup is open, -1 until a card is tapped; setDefalut and
     * unBindCard read the card id at this index.
     */
    private int clickPos = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    protected void initData() {
        super.initData();
        //增加一个标志项
        BankCardBean.DataBean.ListBean bean = new BankCardBean.DataBean.ListBean();
        // The flag item is added before the first response so the add-card entry shows even while
        // the list is loading or empty.
        bean.setLast(true);
        mBeanCardLists.add(bean);
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("银行卡管理");
        // Pull-to-refresh is off, so paging is driven only by load-more; full reloads come from
        // setting pageNum to 1 and calling getData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerBankcard.setLayoutManager(new LinearLayoutManager(this));
        mMultiItemTypeAdapter = new MultiItemTypeAdapter(this, mBeanCardLists);
        // One delegate per row kind is registered so card rows and the flag item can use different
        // layouts; this activity is passed to both.
        mMultiItemTypeAdapter.addItemViewDelegate(new BankCardDelegate(this));
        mMultiItemTypeAdapter.addItemViewDelegate(new BankCardLastDelegate(this));
        recyclerBankcard.setAdapter(mMultiItemTypeAdapter);
        //准备获取数据
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The page is bumped before the request and rolled back on error, so a failed load
        // retries that page on the next pull.
        pageNum++;
        getData();
    }

    /**
     * Posts the current pageNum, a fixed page size of 10 and the stored UID; the response handler
     * decides between rebuilding and appending using isLoadMore.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktusersbankcards/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    BankCardBean bankCardBean = GsonUtil.convertData(response, BankCardBean.class);
                    //判断是否加载更多，不需要清除原有数据
                    if (!isLoadMore) {
                        // On a fresh load the list is rebuilt as just the flag item and load-more
                        // is enabled again, so a page-1 reload replaces the old cards instead of
                        // duplicating them.
                        mBeanCardLists.clear();
                        refreshLayout.setEnableLoadMore(true);
                        //增加一个标志项
                        BankCardBean.DataBean.ListBean bean = new BankCardBean.DataBean.ListBean();
                        bean.setLast(true);
                        mBeanCardLists.add(bean);
                    }
                    //获得是否有数据
                    if (mBeanCardLists.size() > 0) {
                        // Inserting at size-1 keeps the flag item last: with [A, B, flag] and page
                        // 2 returning [C], addAll at index 2 gives [A, B, C, flag].
                        mBeanCardLists.addAll(mBeanCardLists.size() - 1, bankCardBean.getData().getList());
                    } else {
                        mBeanCardLists.addAll(0, bankCardBean.getData().getList());
                    }
                    // The size includes the flag item, so it is left out when comparing with the
                    // total and load-more stops once all cards are shown.
                    if (mBeanCardLists.size() - 1 >= bankCardBean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(false);
                    }
                    mMultiItemTypeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A response that cannot be parsed is only logged; the lines below still clear
                    // isLoadMore and end the load-more animation.
                    e.printStackTrace();
                }
                isLoadMore = false;
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isLoadMore) {
                    // Example: pageNum 3 fails and drops back to 2, so the next pull asks for page
                    // 3 again.
                    pageNum--;
                }
                isLoadMore = false;
                stopRefresh();
            }
        });
    }

    //停止刷新
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onItemClick(int pos, boolean isLastItem) {
        //判断点击的是否是最后一项
        if (isLastItem) {
//            跳转至添加银行卡界面
            startActivityForResult(new Intent(BankCardActivity.this, AddBankCardActivity.class), 291);
        } else {
            // Saved before the popup opens so the popup's buttons act on this row.
            clickPos = pos;
            View pop = LayoutInflater.from(this).inflate(R.layout.pop_bank_delete, null);
            //绑定事件
            pop.findViewById(R.id.tv_cancle).setOnClickListener(this);
            pop.findViewById(R.id.tv_delete).setOnClickListener(this);
            pop.findViewById(R.id.tv_defalut).setOnClickListener(this);
            showPop(pop, Gravity.BOTTOM, 0, 0, true);
        }
    }

    // 显示popwindow
    private void showPop(View parentView, int aGravity, int x, int y, boolean isFullScreen) {
        // Builds a popup that an outside touch does not close and that dims the screen to 0.5
        // alpha; with isFullScreen it spans the full width and wraps its height, anchored to the
        // parent view.
        CustomPopWindow.PopupWindowBuilder mWindowBuilder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(parentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5F)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        if (isFullScreen) {
            mWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Kept so resumeStatus can dismiss the popup after cancel, delete or set-default.
        mCustomPopWindow = mWindowBuilder.create().showAtLocation(parent, aGravity, 0, y);
    }

    private CustomPopWindow mCustomPopWindow;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle://取消
                resumeStatus();
                break;
            case R.id.tv_delete://删除
                unBindCard();
                break;
            case R.id.tv_defalut://设置默认
                setDefalut();
                break;
        }
    }

    //恢复状态
    private void resumeStatus() {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * 设置默认
     */
    private void setDefalut() {
        Map<String, String> map = new HashMap<>();
        // Sends the card id at clickPos; on code 0 it reloads from page 1 with isLoadMore false so
        // the whole list is rebuilt, then closes the popup, and the server's msg is toasted either
        // way.
        map.put("bankcardid", mBeanCardLists.get(clickPos).getBankcardid());
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktusersbankcards/editDefault", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        pageNum = 1;
                        getData();
                        resumeStatus();
                    }
                    ToastUtil.show(BankCardActivity.this, object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 解除银行卡
     */
    private void unBindCard() {
        Map<String, String> map = new HashMap<>();
        map.put("bankcardid", mBeanCardLists.get(clickPos).getBankcardid());
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktusersbankcards/remove", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // Only the deleted row is dropped locally, without a reload; the flag item
                        // moves up one place and stays last.
                        mBeanCardLists.remove(clickPos);
                        mMultiItemTypeAdapter.notifyItemRemoved(clickPos);
                        resumeStatus();
                    }
                    ToastUtil.show(BankCardActivity.this, object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //    添加完成
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        添加完成
        if (requestCode == 291 && resultCode == 801) {
            pageNum = 1;
            getData();
        }
    }

}
