/*
 * Loads one shop order from the server, fills the address, price, time and express views from it,
 * and switches the status text, the bottom action buttons and the time rows by the numeric order
 * status. getOrderDetail posts the order id and number from the launching intent, and setDetail
 * keeps the parsed reply in orderDetailBean, which almost every later action reads. Popups built
 * by showPop confirm cancel, extend, receive and delete, and their buttons route to onClick, which
 * calls NetWork and then refetches or finishes. Payment starts in CheckPayTypeActivity, returns
 * through onActivityResult, may ask for a pay password, and ends in payOk or payFailed. Successful
 * changes are broadcast by setIntent, and a CountDownTimer shows the remaining time for unpaid or
 * shipped orders and refetches the order when it runs out.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.App;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.OrderDetailAdapter;
import com.yl.wisdom.adapter.self_mall.ReasonAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.bean.ReasonBean;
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
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Goods-row taps arrive through MultiItemTypeAdapter.OnItemClickListener, and Alipay results
 * arrive through PayResultListener. Popup buttons register this activity as their click listener,
 * so their taps reach the overridden onClick rather than the ButterKnife handler.
 */
public class OrderDetailActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener, PayUtils.PayResultListener {

    /**
     * Event code that setIntent sends with a Boolean true payload after cancel, delete, extend,
     * receipt or payment succeeds.
     */
    private static final int CANCEL_ORDER = 4096;
    /**
     * Views are bound by ButterKnife from activity_order_detail, so they are only usable after the
     * layout is set.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * The four time rows (pay, send, finish, cancel) are switched together by setTimeVisible, in
     * that argument order.
     */
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.tv_order_stauts)
    TextView tvOrderStauts;
    @BindView(R.id.tv_order_stauts_tips)
    TextView tvOrderStautsTips;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_emeber_discount)
    TextView tvEmeberDiscount;
    @BindView(R.id.tv_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_finshi_time)
    TextView tvFinshiTime;
    /**
     * The twelve action buttons from here down are switched together by setVisible, and
     * setAfterSale may hide two of them again afterwards.
     */
    @BindView(R.id.tv_apply_service)
    TextView tvApplyService;
    @BindView(R.id.tv_replacement)
    TextView tvReplacement;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_extend)
    TextView tvExtend;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_to_apprise)
    TextView tvToApprise;
    @BindView(R.id.tv_apprise)
    TextView tvApprise;
    @BindView(R.id.tv_tui)
    TextView tvTui;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_cancle_time)
    LinearLayout llCancleTime;
    @BindView(R.id.ll_waitpay)
    LinearLayout llWaitpay;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Container for the express company and express number. setDetail shows it only for statuses
     * 1, 2, 3, 4, 7 and 8.
     */
    @BindView(R.id.rl_express)
    LinearLayout rlExpress;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    /**
     * Rebuilt on each showCancle call. onClick reads its getLastSelectPos to derive the cancel
     * reason code.
     */
    private ReasonAdapter mCancleAdapter;
    /**
     * Set to true after a successful extend or receipt.
     */
    private boolean orderChange = false;
    /**
     * Shared by reference with mOrderDetailAdapter and handed to the refund screens. setDetail
     * clears and refills it in place, so the adapter never needs a new list.
     */
    private List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> mSktOrderGoodsListBeans = new ArrayList<>();
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Stays null until the first detail response is parsed. The click handlers, payment and refund
     * code all read the order id, number and amounts from it.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Holds the last popup shown. Each showPop call replaces it, and dismiss closes only that one.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Always four reasons after initCancle. A reason's position plus one is the code sent to the
     * server, and it matches the 1 to 4 mapping in setOrderStatus.
     */
    private List<ReasonBean> mCancleReasonList = new ArrayList<>();
    /**
     * Timer started by setOrderStatus for statuses -2, 1, 4 and 9 when an extension entry exists.
     * It is set to null when it finishes, after an extend or receipt, and on a refund event.
     */
    private CountDownTimer mCountDownTimer;
    private double totalmoney;
    /**
     * Stays at -1 until a method is picked. onActivityResult sets 1 for ALIPAY, 2 for WECHAT, 3
     * for LING and 4 for YUE. pay() sends it as a string and also switches on it when the response
     * comes back.
     */
    private int payType = -1;
    private PayPassDialog payPassDialog;
    /**
     * Refreshed on every onResume. It decides between showing the password dialog and opening
     * SetPayPswActivity for the LING and YUE methods.
     */
    private boolean hasPsw;
    /**
     * Copy of the last fetched status. The refund buttons read it to choose CustomServiceActivity
     * (statuses 0 and 6) or RefundTypeActivity (all others).
     */
    private int orderStatus;
    int i = 0;

    /**
     * Opting in here lets receiveEvent get the WeChat payment and refund events. Without it the
     * screen would not react to either.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Only the first fetch happens here. Later fetches follow the timer running out, an extend, a
     * receipt, an appraisal result and a refund event.
     */
    @Override
    protected void initData() {
        getOrderDetail();
    }

    /**
     * Tints the status bar with the colour from setStatBarColor, and fitsSystemWindows keeps the
     * content below the bar.
     */
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(setStatBarColor())
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar1;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("订单详情");
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // The memberType preference string turns on VIP pricing in the adapter when it contains
        // "1" or "2". For example "12" matches both checks, while the default "" matches neither,
        // so the adapter keeps its default.
        String type = SPF.getData(this, "memberType", "");
        boolean hasJin = type.contains("1");
        boolean hasSuper = type.contains("2");
        // The adapter wraps the still-empty shared list, so rows appear only after setDetail fills
        // the list and calls notifyDataSetChanged.
        mOrderDetailAdapter = new OrderDetailAdapter(this, R.layout.adapter_item_order_detail, mSktOrderGoodsListBeans);
        recyclerGoods.setAdapter(mOrderDetailAdapter);
        if (hasJin || hasSuper) {

            mOrderDetailAdapter.setVip(true);
        }
        mOrderDetailAdapter.setOnItemClickListener(this);
    }

    /**
     * Posts orderid and orderno taken from the launching intent together with the stored UID,
     * which is "" when none is saved. Network errors are ignored, so the views keep whatever they
     * showed before.
     */
    private void getOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("orderno", getIntent().getStringExtra("orderno"));

        params.put("userid", SPF.getData(OrderDetailActivity.this, "UID", ""));
        String url = APP_URL.api + "/api/sktgoods/autarkySktOrderShow";
        new OkHttp()
                .Ok_Post(url, params, new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            // Any exception from parsing or from setDetail is caught here, so a
                            // failed response can leave the views only partly filled.
                            orderDetailBean = GsonUtil.convertData(s, OrderDetailBean.class);
                            setDetail(orderDetailBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }

    /**
     * A null bean changes nothing. Otherwise every getData().getSktOrders() chain assumes both
     * levels are present.
     */
    private void setDetail(OrderDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            tvName.setText(orderDetailBean.getData().getSktOrders().getUsername());
            tvPhone.setText(orderDetailBean.getData().getSktOrders().getUserphone());
            tvAddress.setText(orderDetailBean.getData().getSktOrders().getUseraddress());
            totalmoney = orderDetailBean.getData().getSktOrders().getTotalmoney();
            double delivermoney = orderDetailBean.getData().getSktOrders().getDelivermoney();
            double goodsmoney = orderDetailBean.getData().getSktOrders().getGoodsmoney();
            // Discount is derived, not read: goods plus delivery minus the paid total. For
            // example, goods 100.00, delivery 10.00 and total 95.00 give 15.00, shown as
            // "-￥15.00". All four amounts are rounded to two places by %.2f.
            double delete = goodsmoney + delivermoney - totalmoney;
            tvTotalMoney.setText(String.format("￥%.2f", goodsmoney));
            tvExpressMoney.setText(String.format("+￥%.2f", delivermoney));
            tvEmeberDiscount.setText(String.format("-￥%.2f", delete));
            tvActualPay.setText(String.format("￥%.2f", totalmoney));
            tvOrderNo.setText(orderDetailBean.getData().getSktOrders().getOrderno());
            tvCreateTime.setText(orderDetailBean.getData().getSktOrders().getCreateTime());
            tvPayTime.setText(orderDetailBean.getData().getSktOrders().getPaymenttime());
            tvSendTime.setText(orderDetailBean.getData().getSktOrders().getDeliverytime());
            tvFinshiTime.setText(orderDetailBean.getData().getSktOrders().getReceivetime());
            tvCancelTime.setText(orderDetailBean.getData().getSktOrders().getClosedTime());
            // Refilling the same list in place keeps the adapter's reference valid. The single
            // notifyDataSetChanged at the end redraws the rows.
            mSktOrderGoodsListBeans.clear();
            mSktOrderGoodsListBeans.addAll(orderDetailBean.getData().getSktOrders().getSktOrderGoodsList());
            // Without an express record the company text is not touched, while the express number
            // is always set.
            if (orderDetailBean.getData().getSktExpress() != null)
                tvExpressCompany.setText(orderDetailBean.getData().getSktExpress().getExpressname());
            tvExpressNum.setText(orderDetailBean.getData().getSktOrders().getExpressno());
            int isAppraise = orderDetailBean.getData().getSktOrders().getIsappraise();
            int orderstatus = orderDetailBean.getData().getSktOrders().getOrderstatus();
            int autarkystatus = orderDetailBean.getData().getSktOrders().getAutarkystatus();
            // Kept in a field because the click handlers need the status long after this method
            // returns.
            orderStatus = orderstatus;
            // Sets the adapter's row mode: statuses 0 and 6 give mode 1, status 1 gives mode 2,
            // and statuses 2, 3, 4 and 7 give mode 3 with finish set. Status 8 only sets finish
            // and keeps the earlier mode. Every other status, 9 included, hides the express block.
            switch (orderstatus) {
                case 0:
                case 6:
                    rlExpress.setVisibility(View.GONE);
                    mOrderDetailAdapter.setOrderStatus(1);
                    break;
                case 1:
                    mOrderDetailAdapter.setOrderStatus(2);
                    rlExpress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                case 4:
                case 7:
                    rlExpress.setVisibility(View.VISIBLE);
                    mOrderDetailAdapter.setOrderStatus(3);
                    mOrderDetailAdapter.setFinish(true);
                    break;
                case 8:
                    rlExpress.setVisibility(View.VISIBLE);
                    mOrderDetailAdapter.setFinish(true);
                    break;
                default:
                    rlExpress.setVisibility(View.GONE);

            }
            // Must run before setAfterSale. setOrderStatus turns tvTui and tvApplyService on for
            // some statuses, and setAfterSale may then hide them; in the reverse order the hiding
            // would be undone.
            setOrderStatus(orderstatus, isAppraise, orderDetailBean);
            setAfterSale();
            mOrderDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts goods with a non-zero score, which onItemClick treats as items already in after-sale.
     * Both refund buttons are hidden only when every item counts. For example, scores 0, 2, 1 give
     * 2 of 3, so the buttons keep the state setOrderStatus chose.
     */
    private void setAfterSale() {
        int size = mSktOrderGoodsListBeans.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (mSktOrderGoodsListBeans.get(i).getScore() != 0) {
                count++;
            }
        }
        // An empty goods list also matches here, since 0 equals 0, so both buttons are hidden.
        if (count == size) {
            tvTui.setVisibility(View.GONE);
            tvApplyService.setVisibility(View.GONE);
        }

    }

    /**
     * The bottom action buttons bound by ButterKnife. Popup buttons are not listed here and go to
     * onClick instead.
     */
    @OnClick({R.id.tv_apply_service, R.id.tv_contact, R.id.tv_cancle, R.id.tv_pay, R.id.tv_extend, R.id.tv_delete, R.id.tv_replacement, R.id.tv_receive, R.id.tv_to_apprise, R.id.tv_tui, R.id.tv_service, R.id.tv_apprise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                startActivity(new Intent(this, ConnectServiceActivity.class));
                break;
            case R.id.tv_receive:
                showOrderReceive();
                break;
            // Both replacement and apply-service open RefundTypeActivity with the whole goods list
            // and flag true. They need orderDetailBean to be loaded.
            case R.id.tv_replacement:

                RefundTypeActivity.startActivityWithList(this, orderDetailBean.getData().getSktOrders().getOrderid(), orderDetailBean.getData().getSktOrders().getOrderno(), mSktOrderGoodsListBeans, true);
                break;
            case R.id.tv_apply_service:
                RefundTypeActivity.startActivityWithList(this, orderDetailBean.getData().getSktOrders().getOrderid(), orderDetailBean.getData().getSktOrders().getOrderno(), mSktOrderGoodsListBeans, true);
                break;
            // initCancle must run first so that the new adapter in showCancle sees a fresh list
            // with the first reason checked.
            case R.id.tv_cancle:
                initCancle();
                showCancle();
                break;
            case R.id.tv_extend:
                showOrderExtend();
                break;
            case R.id.tv_delete:
                showOrderDelete();
                break;
            // Request code 0x2014 pairs with onActivityResult, which refetches only when the
            // result code is also 0x2014 and the "change" extra is true.
            case R.id.tv_to_apprise:
                Intent intent = new Intent(this, WriteAppraise2Activity.class);
                intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                intent.putExtra("orderno", getIntent().getStringExtra("orderno"));
                startActivityForResult(intent, 0x2014);
                break;
            // For statuses 0 and 6 it opens CustomServiceActivity with type 1 and the ids from the
            // intent. Otherwise it opens RefundTypeActivity with the ids from the loaded order and
            // flag false.
            case R.id.tv_tui:
                if (orderStatus == 0 || orderStatus == 6) {
                    CustomServiceActivity.startActivity(this, 1, getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"), mSktOrderGoodsListBeans);
                } else {
                    RefundTypeActivity.startActivityWithList(this, orderDetailBean.getData().getSktOrders().getOrderid(), orderDetailBean.getData().getSktOrders().getOrderno(), mSktOrderGoodsListBeans, false);
                }
                break;
            case R.id.tv_service:
                startActivity(new Intent(this, SaleServiceDetailActivity.class));
                break;
            // Request code 0x2222 pairs with onActivityResult, which expects result code 0x7777
            // and a "type" extra naming the payment method.
            case R.id.tv_pay:
                Intent intent1 = new Intent(this, CheckPayTypeActivity.class);
                intent1.putExtra("show", false);
                intent1.putExtra("showPay", true);
                intent1.putExtra("showThrid", true);
                startActivityForResult(intent1, 0x2222);
                break;
            case R.id.tv_apprise:
                Intent intent2 = new Intent(this, MyAppraiseActivity.class);
                startActivity(intent2);
                break;

        }
    }

    /**
     * Arguments map by position to apply-service, replacement, cancel, extend, contact, delete,
     * tui, service, pay, receive, to-apprise and apprise. Each takes View.VISIBLE or View.GONE,
     * and a swapped argument shows the wrong button.
     */
    public void setVisible(int a, int b, int c, int d, int e, int f, int g, int h,
                           int i, int j, int k, int l) {
        tvApplyService.setVisibility(a);
        tvReplacement.setVisibility(b);
        tvCancle.setVisibility(c);
        tvExtend.setVisibility(d);
        tvContact.setVisibility(e);
        tvDelete.setVisibility(f);
        tvTui.setVisibility(g);
        tvService.setVisibility(h);
        tvPay.setVisibility(i);
        tvReceive.setVisibility(j);
        tvToApprise.setVisibility(k);
        tvApprise.setVisibility(l);
    }

    /**
     * Statuses not handled here, for example 5, leave the status texts and buttons as they were.
     */
    private void setOrderStatus(int orderstatus, int isAppraise, OrderDetailBean orderDetailBean) {
        switch (orderstatus) {
            // Statuses -4 and -1 read as cancelled. Reason codes 1 to 4 give the same texts, in
            // the same order, as initCancle, so code = list position + 1. Any other code leaves
            // the tip text unchanged.
            case -4:
            case -1:
                tvOrderStauts.setText("订单已取消");
                try {
                    // The try keeps a failure in this nested read from stopping the button and row
                    // updates below.
                    int cancelreason = orderDetailBean.getData().getSktOrders().getCancelreason();
                    if (cancelreason == 1) {
                        tvOrderStautsTips.setText("商品拍错了/重新下单");
                    } else if (cancelreason == 2) {
                        tvOrderStautsTips.setText("地址填错了/重新下单");
                    } else if (cancelreason == 3) {
                        tvOrderStautsTips.setText("没有原因，不想要了");
                    } else if (cancelreason == 4) {
                        tvOrderStautsTips.setText("其他");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only delete is visible, and only the cancel-time row is shown.
                setVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE,
                        View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                setTimeVisible(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                break;
            // Status -3 shows the closed time as its tip, with contact, delete and service
            // visible.
            case -3:
                tvOrderStauts.setText("该订单已关闭");
                tvOrderStautsTips.setText(orderDetailBean.getData().getSktOrders().getClosedTime());
                setVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE,
                        View.GONE, View.GONE, View.GONE, View.GONE);
                setTimeVisible(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                break;
            // Status -2 offers cancel, contact and pay, and hides all four time rows.
            case -2:
                tvOrderStauts.setText("订单未支付");
                setVisible(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE,
                        View.VISIBLE, View.GONE, View.GONE, View.GONE);
                setTimeVisible(View.GONE, View.GONE, View.GONE, View.GONE);

                // The deadline comes from the first extension entry's autotaketime. With no entry,
                // no timer starts and the tip keeps its old text.
                if (orderDetailBean.getData().getSktOrdersExtensionList().size() > 0) {
                    String autotaketime = orderDetailBean.getData().getSktOrdersExtensionList().get(0).getAutotaketime();
                    // Parsed in the device's default time zone. A text that does not match throws
                    // ParseException, and then no countdown runs.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(autotaketime);
                        long l = date.getTime() - System.currentTimeMillis();
                        getCountDownTimer(l, new CutDownListener() {
                            @Override
                            public void onTick(String timeLeft) {
                                if (tvOrderStautsTips != null) {
                                    tvOrderStautsTips.setText("请在" + timeLeft + "内完成支付");
                                }
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
                break;
            // Statuses 0 and 6 show contact and the refund button, and only the pay-time row.
            case 0:
            case 6:
                tvOrderStauts.setText("您的订单等待商家发货中……");
                tvOrderStautsTips.setText("如有疑问，可联系客服");
                setVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE,
                        View.GONE, View.GONE, View.GONE, View.GONE);
                setTimeVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE);

                break;
            // Statuses 1 and 4 show extend, contact, refund and receive, plus the pay and send
            // rows. The countdown tip tells how long remains until receipt is confirmed.
            case 1:
            case 4:
                tvOrderStauts.setText("商家已发货");
                setVisible(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE,
                        View.GONE, View.VISIBLE, View.GONE, View.GONE);
                setTimeVisible(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);

                // Same deadline rule as the unpaid case, with a different tip sentence.
                if (orderDetailBean.getData().getSktOrdersExtensionList().size() > 0) {
                    String autotaketime = orderDetailBean.getData().getSktOrdersExtensionList().get(0).getAutotaketime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(autotaketime);
                        long l = date.getTime() - System.currentTimeMillis();
                        getCountDownTimer(l, new CutDownListener() {
                            @Override
                            public void onTick(String timeLeft) {
                                if (tvOrderStautsTips != null) {
                                    tvOrderStautsTips.setText("还剩" + timeLeft + "自动确认收货");
                                }
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                break;
            // Statuses 2 and 3 show apply-service, contact and to-apprise, plus the pay, send and
            // finish rows.
            case 2:
            case 3:
                tvOrderStauts.setText("订单已完成");
                tvOrderStautsTips.setText("感谢您的惠顾！");
                setVisible(
                        View.VISIBLE,
                        View.GONE,
                        View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE,
                        View.GONE, View.GONE, View.VISIBLE, View.GONE);
                setTimeVisible(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                break;
            // Status 7 gets exactly the same texts, buttons and rows as 2 and 3.
            case 7:
                tvOrderStauts.setText("订单已完成");
                tvOrderStautsTips.setText("感谢您的惠顾！");
                setVisible(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE,
                        View.GONE, View.GONE, View.VISIBLE, View.GONE);
                setTimeVisible(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                break;
            // Status 8 leaves only contact, with the pay, send and finish rows.
            case 8:
                tvOrderStauts.setText("订单已完成");
                tvOrderStautsTips.setText("感谢您的惠顾！");
                setVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE,
                        View.GONE, View.GONE, View.GONE, View.GONE);
                setTimeVisible(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                break;

            // Status 9 repeats the shipped layout and countdown of 1 and 4, even though setDetail
            // hides the express block for it.
            case 9:
                tvOrderStauts.setText("商家已发货");
                setVisible(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE,
                        View.GONE, View.VISIBLE, View.GONE, View.GONE);
                setTimeVisible(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                if (orderDetailBean.getData().getSktOrdersExtensionList().size() > 0) {
                    String autotaketime = orderDetailBean.getData().getSktOrdersExtensionList().get(0).getAutotaketime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(autotaketime);
                        long l = date.getTime() - System.currentTimeMillis();
                        getCountDownTimer(l, new CutDownListener() {
                            @Override
                            public void onTick(String timeLeft) {
                                if (tvOrderStautsTips != null) {
                                    tvOrderStautsTips.setText("还剩" + timeLeft + "自动确认收货");
                                }
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Ticks once per second and turns the remaining milliseconds into days, hours, minutes and
     * seconds for the listener. For example, 90,061,000 ms gives 1 day, then 3,661,000 ms gives 1
     * hour, then 61,000 ms gives 1 minute and 1 second, so the text is "1天1时1分1秒".
     */
    private void getCountDownTimer(long millisInFuture, CutDownListener cutDownListener) {

        mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 86400 * 1000 is 86,400,000, which still fits in an int before the long division.
                long days = millisUntilFinished / (86400 * 1000);
                long otherHours = millisUntilFinished % (86400 * 1000);
                long hours = otherHours / (60 * 60 * 1000);
                long otherMinutes = otherHours % (60 * 60 * 1000);
                long minutes = otherMinutes / (60 * 1000);
                long otherSecond = otherMinutes % (60 * 1000);
                long seconds = otherSecond / 1000;
                String str = "";
                // With no whole day left the day part is omitted. For example, 1,800,000 ms shows
                // as "0时30分0秒".
                if (days == 0) {
                    str = hours + "时" + minutes + "分" + seconds + "秒";
                } else {
                    str = days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
                }
                if (cutDownListener != null) {
                    cutDownListener.onTick(str);
                }

            }

            // Clears the field and refetches, so a changed status replaces the countdown tip, and
            // a new deadline starts a new timer.
            @Override
            public void onFinish() {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
                getOrderDetail();
            }
        }.start();
    }

    /**
     * Arguments control, in order, the pay, send, finish and cancel time rows.
     */
    private void setTimeVisible(int a, int b, int c, int d) {
        llPayTime.setVisibility(a);
        llSendTime.setVisibility(b);
        llFinishTime.setVisibility(c);
        llCancleTime.setVisibility(d);
    }

    /**
     * The position indexes the shared goods list. A score of 0 starts a new refund or service flow
     * for that item. A non-zero score opens its after-sale detail.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        int score = mSktOrderGoodsListBeans.get(position).getScore();
        switch (view.getId()) {
            case R.id.tv_item_refund:
                if (score == 0) {

                    if (orderStatus == 0 || orderStatus == 6) {
                        CustomServiceActivity.startActivity(this, 1, getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"), mSktOrderGoodsListBeans.get(position));
                    } else {
                        RefundTypeActivity.startActivity(this, orderDetailBean.getData().getSktOrders().getOrderid(), orderDetailBean.getData().getSktOrders().getOrderno(),
                                mSktOrderGoodsListBeans.get(position), false);
                    }
                } else {
                    // Nothing happens when a scored item has no refund record, because there is no
                    // refundTradeNo to pass.
                    if (mSktOrderGoodsListBeans.get(position).getSktOrderRefunds() != null) {
                        Intent intent = new Intent(this, SaleServiceDetailActivity.class);
                        intent.putExtra("refundTradeNo", mSktOrderGoodsListBeans.get(position).getSktOrderRefunds().getRefundTradeNo());
                        startActivity(intent);
                    }
                }
                break;

            // The per-item replacement button only shows a toast.
            case R.id.tv_item_replacement:
                ToastUtil.show(this, "item退换");
                break;
            // Unlike the refund button, this path ignores the order status and always opens
            // RefundTypeActivity with flag true.
            case R.id.tv_item_service:
                if (score == 0) {

                    RefundTypeActivity.startActivity(this, orderDetailBean.getData().getSktOrders().getOrderid(), orderDetailBean.getData().getSktOrders().getOrderno(),
                            mSktOrderGoodsListBeans.get(position), true);
                } else {
                    if (mSktOrderGoodsListBeans.get(position).getSktOrderRefunds() != null) {
                        Intent intent = new Intent(this, SaleServiceDetailActivity.class);
                        intent.putExtra("refundTradeNo", mSktOrderGoodsListBeans.get(position).getSktOrderRefunds().getRefundTradeNo());
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the list each time so that an earlier selection does not carry over. The first
     * reason starts checked.
     */
    private void initCancle() {
        mCancleReasonList.clear();
        mCancleReasonList.add(new ReasonBean(true, "商品拍错了/重新下单", ""));
        mCancleReasonList.add(new ReasonBean(false, "地址填错了/重新下单", ""));
        mCancleReasonList.add(new ReasonBean(false, "没有原因，不想要了", ""));
        mCancleReasonList.add(new ReasonBean(false, "其他", ""));
    }

    /**
     * A new ReasonAdapter is made over the shared reason list each time. The close and confirm
     * buttons go to onClick, and the popup is full width at the bottom.
     */
    private void showCancle() {
        View viewpop = LayoutInflater.from(this).inflate(R.layout.pop_cancle_reason, null);
        RecyclerView recyclerCancle = viewpop.findViewById(R.id.recycler_cancle_reason);
        recyclerCancle.setLayoutManager(new LinearLayoutManager(this));
        mCancleAdapter = new ReasonAdapter(this, R.layout.adapter_item_reason, mCancleReasonList);
        recyclerCancle.setAdapter(mCancleAdapter);
        mCancleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears the entry the adapter reports as last selected, then checks the tapped
                // one, so a single reason stays checked.
                mCancleReasonList.get(mCancleAdapter.getLastSelectPos()).setCheck(false);
                mCancleReasonList.get(position).setCheck(true);
                mCancleAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        viewpop.findViewById(R.id.iv_close).setOnClickListener(this);
        viewpop.findViewById(R.id.tv_sure_cancle).setOnClickListener(this);

        showPop(viewpop, Gravity.BOTTOM, 0, 0, true);

    }

    /**
     * A centred popup whose cancel and confirm-extend buttons are handled in onClick.
     */
    private void showOrderExtend() {
        View viewpop = LayoutInflater.from(this).inflate(R.layout.pop_order_extend, null);
        viewpop.findViewById(R.id.tv_cancel).setOnClickListener(this);
        viewpop.findViewById(R.id.tv_sure_extend).setOnClickListener(this);
        showPop(viewpop, Gravity.CENTER, 0, 0, false);
    }

    /**
     * A centred popup whose cancel and confirm-receive buttons are handled in onClick.
     */
    private void showOrderReceive() {
        View viewpop = LayoutInflater.from(this).inflate(R.layout.pop_order_receive, null);
        viewpop.findViewById(R.id.tv_cancel).setOnClickListener(this);
        viewpop.findViewById(R.id.tv_sure_receive).setOnClickListener(this);
        showPop(viewpop, Gravity.CENTER, 0, 0, false);
    }

    /**
     * A centred popup whose cancel and tv_sure buttons are handled in onClick. tv_sure leads to
     * shanchuOrder.
     */
    private void showOrderDelete() {
        View viewpop = LayoutInflater.from(this).inflate(R.layout.pop_order_delete, null);
        viewpop.findViewById(R.id.tv_cancel).setOnClickListener(this);
        viewpop.findViewById(R.id.tv_sure).setOnClickListener(this);
        showPop(viewpop, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Builds a CustomPopWindow that dims the rest of the screen to alpha 0.5 and anchors it on the
     * root view with the given gravity, x offset 0 and y offset h.
     */
    private void showPop(View view, int gravity, int w, int h, boolean width) {

        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow
                .PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        // A true flag stretches the popup to match_parent width with wrap_content height.
        // Otherwise the popup takes the size of its content view.
        if (width) {
            builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Stored so that dismiss and onClick can close it later.
        mCustomPopWindow = builder.create()
                .showAtLocation(parent, gravity, 0, h);
    }

    /**
     * Before any popup has been shown the field is null and this does nothing.
     */
    private void dismiss() {
        if (mCustomPopWindow != null)
            mCustomPopWindow.dissmiss();
    }

    /**
     * Handles the popup buttons. Ids are shared between popups: tv_cancel is in the extend,
     * receive and delete popups, so one case closes whichever is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon of the reason popup and every cancel button just close the popup.
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            // The reason code is the selected position plus one. For example, the third reason at
            // position 2 is sent as "3". The try catches failures such as the adapter not being
            // set yet.
            case R.id.tv_sure_cancle:
                try {
                    dismiss();
                    deleteOrder(String.valueOf(mCancleAdapter.getLastSelectPos() + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_sure_extend:
                // On code 0 it refetches the order, stops the running countdown, marks the order
                // changed and broadcasts the change. Other codes and network errors change
                // nothing.
                NetWork.yanChang(orderDetailBean.getData().getSktOrders().getOrderid(), orderDetailBean.getData().getSktOrders().getOrderno(), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String s, int i) {
                        Log.d(">>>>>>>>", "onResponse: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                getOrderDetail();
                                mCountDownTimer.cancel();
                                mCountDownTimer = null;
                                orderChange = true;
                                setIntent();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
                // The popup closes right away, without waiting for the server's answer.
                dismiss();
                break;
            // tv_sure belongs only to the delete popup.
            case R.id.tv_sure:
                shanchuOrder();
                break;
            case R.id.tv_sure_receive:
                // Sends the order id, the stored UID and the order number. On code 0 it refetches
                // the order, broadcasts the change and stops the countdown.
                NetWork.confirmReceipt(orderDetailBean.getData().getSktOrders().getOrderid(), SPF.getData(OrderDetailActivity.this, "UID", ""),
                        orderDetailBean.getData().getSktOrders().getOrderno(), new OkHttp.Iok_Post() {
                            @Override
                            public void onResponse(String s, int i) {
                                Log.d(">>>>>>>>", "onResponse: " + s);
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        getOrderDetail();
                                        orderChange = true;
                                        setIntent();
                                        mCountDownTimer.cancel();
                                        mCountDownTimer = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int i) {

                            }
                        });
                dismiss();
                break;

        }
    }

    /**
     * The popup closes before the request. On code 0 the change is broadcast and the screen
     * finishes.
     */
    private void shanchuOrder() {
        dismiss();
        NetWork.shanchuOrder(orderDetailBean.getData().getSktOrders().getOrderid(), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        setIntent();
                        OrderDetailActivity.this.finish();
                    }

                    // The server's msg is shown whether the delete succeeded or failed.
                    ToastUtil.show(OrderDetailActivity.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });

    }

    /**
     * Cancels using the reason code and the order id from the launching intent. On code 0 the
     * screen finishes and the change is broadcast, and the server's msg is shown in every case.
     */
    private void deleteOrder(String str) {
        NetWork.deleteOrder(str, getIntent().getStringExtra("orderid"), SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {

                        OrderDetailActivity.this.finish();
                        setIntent();
                    }
                    ToastUtil.show(OrderDetailActivity.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * The single broadcast point for order changes. It sends CANCEL_ORDER with a true payload
     * through EventBusUtil.
     */
    private void setIntent() {
        EventBusUtil.sendEvent(new Event<>(CANCEL_ORDER, new Boolean(true)));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Checks again on every return to the screen, for example after SetPayPswActivity, so the next
     * pay attempt sees a newly set password.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserPayPsw();
    }

    /**
     * Sets hasPsw from the response code. A parse failure or network error leaves the previous
     * value, which is false on the first check.
     */
    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(OrderDetailActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only code 0 means a password exists, and any other code is treated as none.
                    if (code == 0) {
                        hasPsw = true;
                    } else {
                        hasPsw = false;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * Cancelling stops later ticks and the onFinish refetch after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Handles results from the appraisal screen and the payment-method picker. data is read only
     * after both the request and result codes match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The appraisal result refetches only when the returned "change" flag is true.
        if (requestCode == 0x2014 && resultCode == 0x2014) {
            boolean change = data.getBooleanExtra("change", false);
            if (change) {
                getOrderDetail();
            }
        }
        if (requestCode == 0x2222 && resultCode == 0x7777) {
            int type = data.getIntExtra("type", -1);
            // LING and YUE need the pay password. Without one the user is sent to set it, and
            // payment does not continue until pay is tapped again.
            if (type == CheckPayTypeActivity.PAYType.LING) {
                payType = 3;
                if (hasPsw) {
                    putPass();
                } else {
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            } else if (type == CheckPayTypeActivity.PAYType.YUE) {
                payType = 4;
                if (hasPsw) {
                    putPass();
                } else {
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            } else if (type == CheckPayTypeActivity.PAYType.ALIPAY) {
                // ALIPAY and WECHAT skip the password and call pay right away, but only once the
                // order has loaded.
                payType = 1;
                if (orderDetailBean != null) {
                    pay(orderDetailBean);
                }
            } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {
                payType = 2;
                if (orderDetailBean != null) {
                    pay(orderDetailBean);
                }
            }
        }
    }

    /**
     * Posts the order number, the total, payType and the UID. The total is formatted with
     * String.valueOf, so 95.0 is sent as "95.0". The first two arguments are always "" and "0".
     */
    private void pay(OrderDetailBean orderDetailBean) {

        NetWork.payment("", "0", orderDetailBean.getData().getSktOrders().getOrderno(), String.valueOf(orderDetailBean.getData().getSktOrders().getTotalmoney()), String.valueOf(payType), SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // payType is read when the response arrives, so it must not change between
                        // the request and its reply.
                        switch (payType) {
                            case 1:
                                // Alipay uses the orderString from the response data. Its result
                                // comes back through aliPayCallBack or aliPayCancle.
                                PayUtils payUtils = new PayUtils(null, OrderDetailActivity.this);
                                AlipayEntity alipayEntity = new AlipayEntity();
                                alipayEntity.setOrderid(orderDetailBean.getData().getSktOrders().getOrderid());
                                alipayEntity.setOrderstring(jsonObject.getJSONObject("data").getString("orderString"));
                                payUtils.payByAliPay(alipayEntity);
                                payUtils.setResultListener(OrderDetailActivity.this);
                                break;
                            case 2:
                                // The whole response is parsed again as WXPayBean. Its inner code
                                // must be 0 before the WeChat request is built, and the result
                                // later arrives as a WXPaySucessEvent in receiveEvent.
                                WXPayBean convertData = GsonUtil.convertData(s, WXPayBean.class);
                                WXPayBean.DataBeanX data = convertData.getData();
                                // A non-zero inner code shows the inner msg, and no payment is
                                // started.
                                if (data.getCode() != 0) {
                                    ToastUtil.show(OrderDetailActivity.this, data.getMsg());
                                } else {
                                    PayUtils pay = new PayUtils(App.getmWXapi(), OrderDetailActivity.this);
                                    WxPayEntity wxPayEntity = new WxPayEntity();
                                    wxPayEntity.setNoncestr(data.getData().getNoncestr());
                                    wxPayEntity.setOrderid(orderDetailBean.getData().getSktOrders().getOrderid());
                                    wxPayEntity.setPrepay_id(data.getData().getPrepayid());
                                    wxPayEntity.setPartnerId(data.getData().getPartnerid());
                                    wxPayEntity.setSign(data.getData().getSign());
                                    wxPayEntity.setTimestamp(String.valueOf(data.getData().getTimestamp()));
                                    pay.payByWechat(wxPayEntity);
                                }
                                break;
                            // For payTypes 3 and 4 the success response already completes the
                            // payment, so the msg is shown and payOk follows directly.
                            case 3:
                            case 4:
                                ToastUtil.show(OrderDetailActivity.this, jsonObject.getString("msg"));
                                payOk();
                                break;
                        }
                    } else {
                        // A failed outer code only shows the server's msg. The user can pick a
                        // method again.
                        ToastUtil.show(OrderDetailActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * Shared end point for the balance payment, the Alipay callback and the WeChat success event.
     * It reports success to the server, then broadcasts the order change.
     */
    private void payOk() {

        paySucess();
        setIntent();
    }

    /**
     * Sends the order's amounts and contact fields to the server. Code 0 opens PayOkActivity and
     * finishes this screen. Any other code or a network error goes to payFailed, while an
     * unreadable response does neither.
     */
    private void paySucess() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("paytype", String.valueOf(payType));
            // realmoney and totalmoney both carry the order total.
            params.put("realmoney", orderDetailBean.getData().getSktOrders().getTotalmoney());
            params.put("delivermoney", orderDetailBean.getData().getSktOrders().getDelivermoney());
            params.put("goodsmoney", orderDetailBean.getData().getSktOrders().getGoodsmoney());
            params.put("totalmoney", orderDetailBean.getData().getSktOrders().getTotalmoney());
            params.put("orderid", orderDetailBean.getData().getSktOrders().getOrderid());
            params.put("orderno", orderDetailBean.getData().getSktOrders().getOrderno());
            params.put("username", orderDetailBean.getData().getSktOrders().getUsername());
            params.put("useraddress", orderDetailBean.getData().getSktOrders().getUseraddress());
            params.put("userphone", orderDetailBean.getData().getSktOrders().getUserphone());
            // shopid is always "1", and userid comes from the order rather than from preferences.
            params.put("shopid", "1");
            params.put("userid", orderDetailBean.getData().getSktOrders().getUserid());
            NetWork.paySucess(params, new OkHttp.Iok_Post() {
                @Override
                public void onResponse(String s, int i) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            Intent intent = new Intent(OrderDetailActivity.this, PayOkActivity.class);
                            intent.putExtra("orderid", orderDetailBean.getData().getSktOrders().getOrderid());
                            intent.putExtra("orderno", orderDetailBean.getData().getSktOrders().getOrderno());
                            startActivity(intent);
                            OrderDetailActivity.this.finish();
                        } else {
                            // The server rejected the success report, so this goes to the failure
                            // screen.
                            payFailed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network failure here is handled the same way as a rejected report.
                    payFailed();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds the password dialog and wires its callbacks. A finished entry goes to
     * confirmBanlance, and close or forget both just dismiss it.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(OrderDetailActivity.this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String str) {

                // The entered password is checked on the server before any payment request is
                // sent.
                confirmBanlance(str);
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
     * Checks the password with the stored UID. On code 0 it calls pay with the payType already
     * chosen and closes the dialog. Otherwise the msg is shown and the dialog stays open for
     * another try.
     */
    private void confirmBanlance(String str) {
        NetWork.conformBlance(str, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Payment starts only after the password check succeeds.
                    if (code == 0) {
                        pay(orderDetailBean);
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        // On a wrong password the dialog stays open, so the user can enter it
                        // again.
                        ToastUtil.show(OrderDetailActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * A WeChat success event finishes the payment, and an unsuccessful one is ignored. A refund
     * event refetches the order and stops any countdown.
     */
    @Override
    protected void receiveEvent(Event event) {
        Object data = event.getData();
        // Events carrying other data types fall through and are ignored.
        if (data instanceof WXPaySucessEvent) {
            WXPaySucessEvent sucessEvent = (WXPaySucessEvent) data;
            if (sucessEvent.isPaySucess()) {
                payOk();
            }
        } else if (data instanceof RefundEvent) {
            // Only an event whose isRefund is true triggers the refresh.
            RefundEvent refundEvent = (RefundEvent) data;
            if (refundEvent.isRefund()) {
                getOrderDetail();
                // no timer runs for orders without a countdown
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                mCountDownTimer = null;
                // Clears the countdown text, since the refetched status may not set a new tip, for
                // example when the extension list is empty.
                tvOrderStautsTips.setText("");
            }
        }

    }

    /**
     * Alipay success takes the same path as the other methods.
     */
    @Override
    public void aliPayCallBack() {
        payOk();
    }

    /**
     * Shows the failed payment, gives the money back and closes the order screen.
     */
    private void payFailed() {
        Intent intent = new Intent(OrderDetailActivity.this, PayFailActivity.class);
        intent.putExtra("orderid", orderDetailBean.getData().getSktOrders().getOrderid());
        intent.putExtra("orderno", orderDetailBean.getData().getSktOrders().getOrderno());
        startActivity(intent);
        // The refund is requested before the screen finishes. Its callbacks are empty, so the
        // outcome is never shown.
        refund();
        finish();
    }

    /**
     * Posts the order number and the stored UID. Neither a reply nor an error changes anything on
     * screen.
     */
    private void refund() {
        NetWork.refund(orderDetailBean.getData().getSktOrders().getOrderno(), SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {

            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * A cancelled Alipay payment leaves the order unpaid and the screen open, so pay can be tapped
     * again.
     */
    @Override
    public void aliPayCancle() {

    }

    /**
     * Receives the formatted remaining time on each tick. The setOrderStatus implementations write
     * it into the status tip and check the view for null first.
     */
    public interface CutDownListener {
        void onTick(String a);
    }
}
