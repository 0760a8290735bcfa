/*
 * Shows a paged list of shop orders, filtered by the "type" argument, and lets the user pay for,
 * confirm receipt of, delete, review or open an order. Orders come from a paged POST request.
 * Refresh and each time the fragment becomes visible reload page 1 and replace the list, while
 * load-more appends the next page and rolls the page number back if that request fails. Tapping
 * pay records the row index in pos and opens a payment-type picker. The type picked sets payType,
 * which starts either a third-party payment through PayUtils or a password dialog followed by a
 * password check and a direct payment request. Successful Alipay, WeChat and balance payments all
 * go through payOk to paySucess, which reports the order and then removes the row at pos, so pos
 * must still point at the same order until then.
 */
package com.yl.wisdom.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.App;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.ShopOrderAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.ShopOrderListBean;
import com.yl.wisdom.bean.WXPayBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.entity.WxPayEntity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.RefundEvent;
import com.yl.wisdom.event.WXPaySucessEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.ui.shop.OrderDetailActivity;
import com.yl.wisdom.ui.shop.PayFailActivity;
import com.yl.wisdom.ui.shop.PayOkActivity;
import com.yl.wisdom.ui.shop.ShopOrderActivity;
import com.yl.wisdom.ui.shop.WriteAppraise2Activity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.FullyLinearLayoutManager;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh/load-more listener and as the PayUtils result listener, so Alipay
 * outcomes come back through aliPayCallBack and aliPayCancle.
 */
public class OrderFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, PayUtils.PayResultListener {
    /**
     * Both views are assigned by OrderFragment_ViewBinding and are null before binding and after
     * unbind, which is why the network callbacks check refreshLayout for null.
     */
    @BindView(R.id.recycler_order_out)
    RecyclerView            recyclerOrderOut;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout      refreshLayout;
    /**
     * Chooses how getOrderList uses a response: true appends it to the list, false replaces the
     * list. The error paths also use it to undo the page increment made by onLoadMore.
     */
    private boolean         isLoadMore        = false;
    /**
     * Backing list handed to ShopOrderAdapter in initView, so it is only changed in place and
     * never reassigned; each change is announced through mEmptyWrapper.
     */
    private List<ShopOrderListBean.DataBean.SktOrdersListBean> mSktOrdersListBeanList     = new ArrayList<>();
    private ShopOrderAdapter                                   mShopOrderAdapter;
    /**
     * 1-based page index sent as pageNum. It is incremented before a load-more request and
     * decremented if that request fails, so it stays on the last page that actually loaded.
     */
    private int             pageNum           = 1;
    /**
     * Index of the last tapped row, -1 until a tap. The payment, password check, paySucess and
     * refund steps all read the order at this index after asynchronous steps, so the list must not
     * shift between the tap and the payment result.
     */
    private int             pos               = -1;
    /**
     * Holds only the most recent popup; showing another replaces the reference used by dismiss.
     */
    private CustomPopWindow mCustomPopWindow;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Payment method code sent to the server, set in onActivityResult: 1 Alipay, 2 WeChat, and 3
     * or 4 for the two password-protected types. It stays -1 until a type is picked.
     */
    private int payType = -1;
    /**
     * Kept so confirmBanlance can close the dialog after a correct password; each putPass call
     * replaces it.
     */
    private PayPassDialog payPassDialog;
    /**
     * onActivityResult acts on a payment-type result only while this is true.
     */
    private boolean isShow;
    /**
     * Set when pay is tapped and cleared after the first handled payment-type result, so one tap
     * leads to at most one payment attempt.
     */
    private boolean isFirst = true;

    /**
     * The type is stored in the arguments and read back by getOrderList. 0 means no status filter;
     * any other value is sent as autarkystatus.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment orderOut = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        orderOut.setArguments(bundle);
        return orderOut;
    }

    /**
     * Starts a clean first-page load: page 1, empty list and replace mode. Load-more is re-enabled
     * in case an earlier response marked the end of data.
     */
    @Override
    protected void initData() {
        pageNum = 1;
        mSktOrdersListBeanList.clear();
        isLoadMore = false;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        getOrderList();
    }

    /**
     * Reloads page 1 every time the fragment becomes visible. Any exception, such as a
     * NullPointerException if mEmptyWrapper or refreshLayout were not yet set, is printed and
     * otherwise ignored.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        isShow = true;
        try {
                    pageNum = 1;
                    mSktOrdersListBeanList.clear();
                    // Notifies right after the clear, so the RecyclerView holds no positions for
                    // removed rows while the new page loads.
                    mEmptyWrapper.notifyDataSetChanged();
                    isLoadMore = false;
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                    getOrderList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        isShow = false;
    }

    /**
     * The EmptyWrapper shows empty_order while the list is empty. From here on, every change
     * notification goes to the wrapper, not to mShopOrderAdapter.
     */
    @Override
    protected void initView() {
        recyclerOrderOut.setLayoutManager(new FullyLinearLayoutManager(mActivity));
        mShopOrderAdapter = new ShopOrderAdapter(mActivity, R.layout.adapter_item_order_out, mSktOrdersListBeanList);
        mEmptyWrapper = new EmptyWrapper<>(mShopOrderAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_order);
        recyclerOrderOut.setAdapter(mEmptyWrapper);
    }

    /**
     * One item listener serves both the row and its buttons. It dispatches on the clicked view's
     * id, and any id not listed opens the order detail screen.
     */
    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mShopOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Stored before the switch so that later asynchronous steps (payment result,
                // password check, paySucess) can find the tapped order.
                pos = position;
                switch (view.getId()) {
                    case R.id.tv_to_apprise: {//待评价
                        Intent intent = new Intent(mActivity, WriteAppraise2Activity.class);
                        intent.putExtra("orderid", mSktOrdersListBeanList.get(pos).getOrderid());
                        intent.putExtra("orderno",mSktOrdersListBeanList.get(pos).getOrderno());
                        startActivityForResult(intent, 8212);
                    }
                    break;
                    case R.id.tv_receive: //确认收货
                        showOrderReceive(position);
                        break;
                    case R.id.tv_pay: //支付
                        // Opens the payment-type picker. Its answer returns to onActivityResult
                        // under request code 8738, and isFirst is re-armed so that answer is
                        // handled once.
                        Intent intent = new Intent(mActivity, CheckPayTypeActivity.class);
                        intent.putExtra("show", false);
                        intent.putExtra("showPay", true);
                        intent.putExtra("showThrid",true);
                        startActivityForResult(intent,8738);
                        isFirst = true;
                        break;
                    case R.id.tv_delete:
                        showOrderDelete(pos);
                        break;
                    case R.id.tv_appraise:
                        ToastUtil.show(mActivity, "我的评价");
                        break;
                    case R.id.tv_contact://联系客服
                        startActivity(new Intent(mActivity, ConnectServiceActivity.class));
                        break;
                    case R.id.tv_service:
                        ToastUtil.show(mActivity, "申请售后");
                        break;
                    // Taps on the row itself, or on any child view not listed above, open the
                    // order detail screen with the same request code used for reviews.
                    default: {
                        Intent intent1 = new Intent(mActivity, OrderDetailActivity.class);
                        intent1.putExtra("orderid",mSktOrdersListBeanList.get(position).getOrderid());
                        intent1.putExtra("orderno",mSktOrdersListBeanList.get(position).getOrderno());
                        startActivityForResult(intent1,8212);
                    }
                    break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8738 && resultCode == 0x7777) {
            int type = data.getIntExtra("type",-1);
            boolean setpay = false;
            // Whether a payment password exists comes from the host activity. In any other host
            // setpay stays false, so the two password-protected types always lead to
            // SetPayPswActivity.
            if (mActivity instanceof ShopOrderActivity) {
                setpay = ((ShopOrderActivity) mActivity).isHasPsw();
            }
            // Example: the user taps pay and picks WeChat, so payType becomes 2 and pay() runs for
            // the order at pos. A second delivery of the same result finds isFirst false and does
            // nothing.
            if (isShow && isFirst ) {
                if (type == CheckPayTypeActivity.PAYType.ALIPAY) { //支付宝支付
                    payType = 1;
                    pay(mSktOrdersListBeanList.get(pos));
                } else if (type == CheckPayTypeActivity.PAYType.WECHAT) { //微信支付
                    payType = 2;
                    pay(mSktOrdersListBeanList.get(pos));
                } else if (type == CheckPayTypeActivity.PAYType.LING) { //大米
                    payType = 3;
                    // These types need the password dialog first. Without a password the user is
                    // sent to set one, and no payment starts.
                    if (setpay) { //已设置密码
                        putPass();
                    } else { //没设置密码
                        startActivity(new Intent(mActivity, SetPayPswActivity.class));
                    }
                } else if (type == CheckPayTypeActivity.PAYType.YUE) { //零钱
                    payType = 4;
                    if (setpay) { //已设置密码
                        putPass();
                    } else { //没设置密码
                        startActivity(new Intent(mActivity, SetPayPswActivity.class));
                    }
                }
                // Cleared even when type matches none of the four branches, for example -1 from a
                // missing extra.
                isFirst = false;
            }
        }
    }

    /**
     * Event bus handler, enabled by isRegisterEventBus. A successful WeChat event finishes the
     * payment for the order at pos, and a true Boolean or a refund event reloads page 1 through
     * onRefresh.
     */
    @Override
    protected void receiveEvent(Event event) {
        try {
            Object data = event.getData();
            if (data instanceof WXPaySucessEvent) {
                if (((WXPaySucessEvent) data).isPaySucess()) {
                    payOk();
                }
            } else if (data instanceof Boolean) {
                boolean refresh = (boolean) data;
                if (refresh) {
                    onRefresh(refreshLayout);
                }
            } else if (data instanceof RefundEvent) {
                if (((RefundEvent) data).isRefund()) {
                    onRefresh(refreshLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order number, total and payType to the payment endpoint. On code 0 the response is
     * read according to payType; any other code only shows the server message.
     */
    private void pay(ShopOrderListBean.DataBean.SktOrdersListBean sktOrdersListBean) {
        NetWork.payment("", "0", sktOrdersListBean.getOrderno(), String.valueOf(sktOrdersListBean.getTotalmoney()), String.valueOf(payType), SPF.getData(mActivity, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("code") == 0) {
                        switch (payType) {
                            case 1: { //支付宝
                                // The server-signed orderString is passed to the Alipay flow, and
                                // a successful payment returns through aliPayCallBack on this
                                // fragment.
                                PayUtils payUtils = new PayUtils(null, mActivity);
                                AlipayEntity alipayEntity = new AlipayEntity();
                                alipayEntity.setOrderid(sktOrdersListBean.getOrderid());
                                alipayEntity.setOrderstring(object.getJSONObject("data").getString("orderString"));
                                payUtils.payByAliPay(alipayEntity);
                                payUtils.setResultListener(OrderFragment.this);
                            }
                            break;
                            case 2: {//微信
                                // The response is parsed a second time: the outer code was checked
                                // above, but the nested data carries its own code and the signed
                                // fields WeChat needs. Completion arrives later as a
                                // WXPaySucessEvent in receiveEvent, not through a listener.
                                WXPayBean bean = GsonUtil.convertData(data, WXPayBean.class);
                                WXPayBean.DataBeanX dataBeanX = bean.getData();
                                if (dataBeanX.getCode() != 0) {
                                    ToastUtil.show(mActivity, dataBeanX.getMsg());
                                    return;
                                }
                                PayUtils payUtils = new PayUtils(App.getmWXapi(), mActivity);
                                WxPayEntity wxPayEntity = new WxPayEntity();
                                wxPayEntity.setNoncestr(dataBeanX.getData().getNoncestr());
                                wxPayEntity.setOrderid(sktOrdersListBean.getOrderid());
                                wxPayEntity.setPrepay_id(dataBeanX.getData().getPrepayid());
                                wxPayEntity.setPartnerId(dataBeanX.getData().getPartnerid());
                                wxPayEntity.setSign(dataBeanX.getData().getSign());
                                wxPayEntity.setTimestamp(String.valueOf(dataBeanX.getData().getTimestamp()));
                                payUtils.payByWechat(wxPayEntity);
                            }
                            break;
                            // For both password-protected types, code 0 counts as a completed
                            // payment, so the message is shown and payOk finalizes the order at
                            // once.
                            case 3: //大米
                            case 4: { //零钱支付
                                ToastUtil.show(mActivity, object.getString("msg"));
                                payOk();
                            }
                            break;
                        }
                    } else {
                        ToastUtil.show(mActivity, object.getString("msg"));
                    }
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
     * Entering the full password triggers confirmBanlance, while closing the dialog or tapping
     * forget only dismisses it.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(mActivity);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                confirmBanlance(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }

    /**
     * Checks the entered password with the server. Only on code 0 does the payment request for the
     * order at pos go out, using the payType chosen earlier (3 or 4), and the dialog closes. On
     * another code the message is shown and the dialog stays open for a retry.
     */
    private void confirmBanlance(String numId) {
        NetWork.conformBlance(numId, SPF.getData(mActivity, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String data, int id) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("code") == 0) {
                        pay(mSktOrdersListBeanList.get(pos));
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(mActivity, object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example: type 2 and pageNum 3 send pageNum=3, shopid=1, sktGoodsSpecs, autarkystatus=2 and
     * the stored UID. Type 0 leaves out autarkystatus.
     */
    private void getOrderList() {
        int type = getArguments().getInt("type");
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("shopid", "1");
        map.put("sktGoodsSpecs", "sktGoodsSpecs");
        if (type != 0)
        map.put("autarkystatus", String.valueOf(type));
        map.put("userid", SPF.getData(mActivity, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorders/autarkyOrderList", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String data, int id) {
                try {
                    ShopOrderListBean orderListBean = GsonUtil.convertData(data, ShopOrderListBean.class);
                    // Replace mode clears the list here, because onRefresh does not clear it, so
                    // old rows stay visible until the new page arrives.
                    if (!isLoadMore) {
                        mSktOrdersListBeanList.clear();
                    }
                    mSktOrdersListBeanList.addAll(orderListBean.getData().getSktOrdersList());
                    // End of data: once the list holds at least total orders, load-more is turned
                    // off. Example: with total 23, the page that brings the list to 23 gives 23 >=
                    // 23 and stops loading. A total of 0 stops it on the first page.
                    if (mSktOrdersListBeanList.size() >= orderListBean.getData().getTotal()) {
                        if (refreshLayout != null) {
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                    stopRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isLoadMore) {
                        pageNum--;
                    }
                    stopRefresh();
                }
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

    /**
     * One method ends both the refresh and the load-more animations, since either mode can be
     * running. The null check covers responses that arrive after the views were unbound.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Advances the page before fetching; getOrderList steps it back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        pageNum++;
        getOrderList();
    }

    /**
     * Works on the listener parameter; receiveEvent and the receipt confirmation pass the field
     * itself. The list is cleared only when the response arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageNum = 1;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        getOrderList();
    }

    /**
     * The parameter shadows the pos field, and the order is looked up only when Confirm is tapped.
     * On code 0 the whole list reloads from page 1.
     */
    private void showOrderReceive(int pos) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_order_receive, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_sure_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                NetWork.confirmReceipt(mSktOrdersListBeanList.get(pos).getOrderid(), SPF.getData(mActivity, "UID", ""), mSktOrdersListBeanList.get(pos).getOrderno(), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String data, int id) {
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.getInt("code") == 0) {
                                onRefresh(refreshLayout);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
            }
        });
        showPop(inflate, Gravity.CENTER, 0, 0, false);
    }

    /**
     * The popup is closed by deleteOrder, not by the Confirm click handler.
     */
    private void showOrderDelete(int position) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_order_delete, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.tv_sure).setOnClickListener(v -> deleteOrder(position));
        showPop(inflate, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Builds a popup with a dimmed background, anchored on refreshLayout, and keeps it in
     * mCustomPopWindow so dismiss can close it. isMatchParent makes it full width with wrapped
     * height.
     */
    private void showPop(View view, int gravity, int x, int y, boolean isMatchParent) {
        CustomPopWindow.PopupWindowBuilder pop = new CustomPopWindow.PopupWindowBuilder(mActivity).setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        if (isMatchParent) {
            pop.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow = pop.create().showAtLocation(refreshLayout, gravity, 0, y);
    }

    /**
     * Does nothing if no popup has been shown yet.
     */
    private void dismiss() {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * On code 0 the row is removed locally and only that position is announced, with no reload.
     * The server message is shown whatever the code.
     */
    private void deleteOrder(int pos) {
        dismiss();
        NetWork.shanchuOrder(mSktOrdersListBeanList.get(pos).getOrderid(), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("code") == 0) {
                        mSktOrdersListBeanList.remove(pos);
                        mEmptyWrapper.notifyItemRemoved(pos);
                    }
                    ToastUtil.show(mActivity, object.getString("msg"));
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
     * Reports the paid order's amounts, delivery details and payType for the order at pos. It then
     * opens PayOkActivity or PayFailActivity with the order id and number, and removes the row
     * either way. The outer try covers building the map, where an invalid pos such as -1 throws
     * before any request is sent.
     */
    private void paySucess() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("paytype", String.valueOf(payType));
            map.put("realmoney", mSktOrdersListBeanList.get(pos).getTotalmoney());
            map.put("delivermoney", mSktOrdersListBeanList.get(pos).getDelivermoney());
            map.put("goodsmoney", mSktOrdersListBeanList.get(pos).getGoodsmoney());
            map.put("totalmoney", mSktOrdersListBeanList.get(pos).getTotalmoney());
            map.put("orderid", mSktOrdersListBeanList.get(pos).getOrderid());
            map.put("orderno", mSktOrdersListBeanList.get(pos).getOrderno());
            map.put("username", mSktOrdersListBeanList.get(pos).getUsername());
            map.put("useraddress", mSktOrdersListBeanList.get(pos).getUseraddress());
            map.put("userphone", mSktOrdersListBeanList.get(pos).getUserphone());
            map.put("shopid", "1");
            map.put("userid", mSktOrdersListBeanList.get(pos).getUserid());
            NetWork.paySucess(map, new OkHttp.Iok_Post() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String str, int id) {
                    try {
                        JSONObject json = new JSONObject(str);
                        int code = json.getInt("code");
                        // The order is read for the Intent before remove(pos), because after
                        // removal pos refers to the next order or is out of range.
                        if (code == 0){
                            Intent intent = new Intent(mActivity, PayOkActivity.class);
                            intent.putExtra("orderid",mSktOrdersListBeanList.get(pos).getOrderid());
                            intent.putExtra("orderno",mSktOrdersListBeanList.get(pos).getOrderno());
                            startActivity(intent);
                            mSktOrdersListBeanList.remove(pos);
                            mEmptyWrapper.notifyItemRemoved(pos);
                        }else {
                            Intent intent = new Intent(mActivity, PayFailActivity.class);
                            intent.putExtra("orderid",mSktOrdersListBeanList.get(pos).getOrderid());
                            intent.putExtra("orderno",mSktOrdersListBeanList.get(pos).getOrderno());
                            startActivity(intent);
                            // refund reads the failed order at pos, so it must run before removal
                            refund();
                            mSktOrdersListBeanList.remove(pos);
                            mEmptyWrapper.notifyItemRemoved(pos);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single entry point for a finished payment, called from the Alipay callback, the WeChat event
     * and the balance response.
     */
    private void payOk() {
        paySucess();
    }

    @Override
    public void aliPayCallBack() {
        payOk();
    }

    /**
     * Requests a refund for the order number at pos; the response and any error are not acted on.
     */
    private void refund(){
        NetWork.refund(mSktOrdersListBeanList.get(pos).getOrderno(), SPF.getData(mActivity, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String str, int id) {
            }
        });
    }

    @Override
    public void aliPayCancle() {

    }
}
