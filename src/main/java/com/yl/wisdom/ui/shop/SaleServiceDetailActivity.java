/*
 * Shows one after-sale request, picked by the "refundTradeNo" intent extra, and lets the user
 * revoke it, send goods back or confirm receipt. initView sets up a goods list and a process-log
 * list, then getAfterDetail fetches the record, stores it in afterSaleDetail and hands it to
 * setDetail. setDetail fills the text rows, the goods, and the log (collapsed to two entries). It
 * then calls showTop, which picks the status text and buttons from refundType and ref3 and may
 * start a countdown. Every successful action runs changeRefundStauts and then reloads, so the page
 * always redraws from a fresh server response.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.AfterProcessDelegateApply;
import com.yl.wisdom.adapter.self_mall.AfterProcessDelegateExpress;
import com.yl.wisdom.adapter.self_mall.AfterProcessDelegateService;
import com.yl.wisdom.adapter.self_mall.AfterSaleDetailAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AfterSaleBean;
import com.yl.wisdom.bean.AfterSaleDetail;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.RefundEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.oneclick.AntiShake;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SaleServiceDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.recycler_after_process)
    RecyclerView afterProcessRecyclerView;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.rl_loodmore)
    RelativeLayout rlLookMore;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_sendback)
    TextView tvSendback;
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @BindView(R.id.tv_service_no)
    TextView tvServiceNo;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_reason)
    TextView tvServiceReason;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_service_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_tot)
    TextView tvTotalMoney;
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.tv_service_tips)
    TextView tvServiceTips;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_service_stauts)
    TextView tvServiceStauts;
    /**
     * Backing list of the goods adapter; it is cleared and refilled in place so the adapter keeps
     * the same list reference.
     */
    private List<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> mGoodList = new ArrayList<>();
    private AfterSaleDetailAdapter mAfterSaleDetailAdapter;
    /**
     * Visible slice of the process log, owned by the multi-type adapter; showMore rebuilds it from
     * afterProcessList.
     */
    private List<AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean> mAfterProcessList = new ArrayList<>();
    /**
     * Full process log from the last response; it is never shown directly.
     */
    private List<AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean> afterProcessList = new ArrayList<>();
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    private AfterProcessDelegateApply mAfterProcessDelegateApply;
    private AfterProcessDelegateService mAfterProcessDelegateService;
    private AfterProcessDelegateExpress mAfterProcessDelegateExpress;
    /**
     * True when the log is expanded; setDetail resets it to false on each load.
     */
    private boolean showMore = false;
    /**
     * Last parsed response; null until the first load completes. The action handlers read the
     * refund record from it.
     */
    private AfterSaleDetail afterSaleDetail;
    /**
     * Filters repeated clicks per view id in onViewClicked.
     */
    private AntiShake mAntiShake;
    /**
     * Holds the latest countdown started by getCountDownTimer, so stopTimeDown, onFinish and
     * onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sale_service_detail;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("售后详情");
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mGoodList itself, so setDetail can refresh goods by mutating that
        // list.
        mAfterSaleDetailAdapter = new AfterSaleDetailAdapter(this, R.layout.adapter_item_order, mGoodList);
        recyclerGoods.setAdapter(mAfterSaleDetailAdapter);


        // The three delegates below share one adapter over mAfterProcessList; the library asks
        // each delegate which log entries it renders.
        mMultiItemTypeAdapter = new MultiItemTypeAdapter(this, mAfterProcessList);
        // The delegates are kept in fields because setDetail passes refund values into them before
        // the log is refreshed.
        mMultiItemTypeAdapter.addItemViewDelegate(mAfterProcessDelegateApply = new AfterProcessDelegateApply(this));
        mMultiItemTypeAdapter.addItemViewDelegate(mAfterProcessDelegateService = new AfterProcessDelegateService(this));
        mMultiItemTypeAdapter.addItemViewDelegate(mAfterProcessDelegateExpress = new AfterProcessDelegateExpress(this));
        afterProcessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        afterProcessRecyclerView.setAdapter(mMultiItemTypeAdapter);
        // The first load starts here; its result arrives later through the callback in
        // getAfterDetail.
        getAfterDetail();
        mAntiShake = new AntiShake();

    }

    @Override
    protected void setListener() {
        super.setListener();

    }

    @OnClick({R.id.rl_loodmore, R.id.tv_receive, R.id.tv_sendback, R.id.tv_revoke})
    public void onViewClicked(View view) {
        // A true result means the same view was clicked again too quickly, so the click is
        // dropped.
        if (mAntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_loodmore:
                // The flag is flipped before showMore, which reads it to choose between the full
                // log and the first two entries.
                showMore = !showMore;
                showMore();
                break;
            case R.id.tv_receive:
                receiveRefund();
                break;
            case R.id.tv_sendback:
                // If the detail has not loaded, the getter chain throws, the catch only logs, and
                // nothing opens.
                try {
                    Intent intent = new Intent(this, SendBackGoodsActivity.class);
                    intent.putExtra("refund", afterSaleDetail.getData().getSktOrderRefunds());
                    // Request code 8210 must match the check in onActivityResult for the page to
                    // refresh after goods are sent back.
                    startActivityForResult(intent, 8210);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_revoke:
                showPopRecall();
                break;
        }
    }

    /**
     * Posts the refund record's express, identity and goods fields plus the stored "UID" to
     * confirm receipt. Without a loaded refund record it does nothing.
     */
    private void receiveRefund() {
        if (afterSaleDetail != null && afterSaleDetail.getData() != null && afterSaleDetail.getData().getSktOrderRefunds() != null) {
            AfterSaleDetail.DataBean.SktOrderRefundsBean sktOrderRefunds = afterSaleDetail.getData().getSktOrderRefunds();
            NetWork.refundReceive(sktOrderRefunds.getExpressId(), sktOrderRefunds.getExpressName(),
                    sktOrderRefunds.getExpressNo(), String.valueOf(sktOrderRefunds.getId()), sktOrderRefunds.getRefundTradeNo()
                    , sktOrderRefunds.getOrderNo(), sktOrderRefunds.getRef4(), sktOrderRefunds.getRefundType(),
                    sktOrderRefunds.getRefundOrdersgoodsIds(),
                    SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
                        @Override
                        public void onResponse(String s, int i) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Code 0 counts as success: the timer is stopped, the change is
                                // reported and the detail reloads. Any other code keeps the
                                // current display.
                                if (jsonObject.getInt("code") == 0) {
                                    changeRefundStauts();
                                    getAfterDetail();
                                }
                                // The server's "msg" is toasted whether or not the code was 0; a
                                // response that is not JSON skips both steps and is only logged.
                                ToastUtil.show(SaleServiceDetailActivity.this, jsonObject.getString("msg"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }
                    });
        }

    }

    /**
     * Builds a confirmation popup; only the sure button goes on to recall, and cancel just
     * dismisses.
     */
    private void showPopRecall() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_operation, null);
        ((TextView) view.findViewById(R.id.tv_tips)).setText("是否要撤销该申请？");
        final PopUtil popUtil = PopUtil.getInstance(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> popUtil.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            popUtil.dismiss();
            recall();
        });
        // The popup is anchored on the root view and centred, with no offset.
        popUtil.showPop(parent, view, Gravity.CENTER, 0, 0, false);
    }

    private void recall() {
        // Sends nothing until the detail with its refund record has loaded (a refused reload has none).
        if (afterSaleDetail != null && afterSaleDetail.getData() != null && afterSaleDetail.getData().getSktOrderRefunds() != null) {
            // Sends the refund id, order number, trade number, type, goods ids and stored "UID" to
            // revoke the request.
            NetWork.refundRecall(String.valueOf(afterSaleDetail.getData().getSktOrderRefunds().getId()), afterSaleDetail.getData().getSktOrderRefunds().getOrderNo(), afterSaleDetail.getData().getSktOrderRefunds().getRefundTradeNo(),
                    afterSaleDetail.getData().getSktOrderRefunds().getRefundType(), afterSaleDetail.getData().getSktOrderRefunds().getRefundOrdersgoodsIds(),
                    SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
                        @Override
                        public void onResponse(String s, int i) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Same success handling as receiveRefund: stop the timer, report
                                // the change, reload, then toast the server message.
                                if (jsonObject.getInt("code") == 0) {
                                    changeRefundStauts();
                                    getAfterDetail();
                                }
                                ToastUtil.show(SaleServiceDetailActivity.this, jsonObject.getString("msg"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }
                    });
        }

    }

    /**
     * Rebuilds the visible log from the full log. Expanded shows every entry and turns the arrow
     * 180 degrees; collapsed shows at most two.
     */
    private void showMore() {
        if (showMore) {
            mAfterProcessList.clear();
            mAfterProcessList.addAll(afterProcessList);
            ivDrop.setRotation(180);
        } else {
            mAfterProcessList.clear();
            // Example: with 5 log entries, the collapsed view shows entries 0 and 1; with 2
            // entries, it shows both.
            if (afterProcessList.size() > 2) {
                mAfterProcessList.addAll(afterProcessList.subList(0, 2));
            } else {
                mAfterProcessList.addAll(afterProcessList);
            }

            ivDrop.setRotation(0);
        }
        // The look-more row appears only when there are more than two entries, since with two or
        // fewer both states show the same list.
        if (afterProcessList.size() <= 2) {
            rlLookMore.setVisibility(View.GONE);
        } else {
            rlLookMore.setVisibility(View.VISIBLE);
        }
        // One full notify after the rebuild; the list was cleared and refilled, so item positions
        // cannot be tracked.
        mMultiItemTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the trade number from the intent on every call, so each reload after an action targets
     * the same request.
     */
    private void getAfterDetail() {
        String refundTradeNo = getIntent().getStringExtra("refundTradeNo");
        NetWork.lookRefundDetail(refundTradeNo, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String s, int i) {
                try {

                    // afterSaleDetail is replaced before setDetail runs. If setDetail throws on
                    // missing fields, the catch logs it and the views keep whatever they already
                    // showed.
                    afterSaleDetail = GsonUtil.convertData(s, AfterSaleDetail.class);
                    setDetail(afterSaleDetail);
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
     * Fills every section from one response; showTop runs last because it depends on the refund
     * type and ref3 of this record.
     */
    private void setDetail(AfterSaleDetail afterSaleDetail) {
        tvServiceNo.setText(afterSaleDetail.getData().getSktOrderRefunds().getRefundTradeNo());
        tvServiceType.setText(afterSaleDetail.getData().getSktOrderRefunds().getRef2());
        tvServiceReason.setText(afterSaleDetail.getData().getSktOrderRefunds().getRefundOtherReson());
        // Amounts are formatted with two decimals, e.g. 12.5 becomes "￥12.50"; the same value
        // fills both money rows.
        tvServiceMoney.setText(String.format("￥%.2f", afterSaleDetail.getData().getSktOrderRefunds().getBackMoney()));
        tvTotalMoney.setText(String.format("￥%.2f", afterSaleDetail.getData().getSktOrderRefunds().getBackMoney()));
        tvServiceTime.setText(afterSaleDetail.getData().getSktOrderRefunds().getCreateTime());
        // The finish-time row is only ever made visible here, never hidden again, once a
        // refundTime appears.
        if (!TextUtils.isEmpty(afterSaleDetail.getData().getSktOrderRefunds().getRefundTime())) {
            llFinishTime.setVisibility(View.VISIBLE);
            tvFinishTime.setText(afterSaleDetail.getData().getSktOrderRefunds().getRefundTime());
        }

        // The goods list is refilled in place.
        mGoodList.clear();
        mGoodList.addAll(afterSaleDetail.getData().getSktOrderRefunds().getSktOrderGoodsList());
        mAfterProcessDelegateApply.setRef1(afterSaleDetail.getData().getSktOrderRefunds().getRef1());

        // A null or empty remark reaches the apply delegate as "".
        if (TextUtils.isEmpty(afterSaleDetail.getData().getSktOrderRefunds().getRefundRemark())) {
            mAfterProcessDelegateApply.setRefundRemark("");
        } else {
            mAfterProcessDelegateApply.setRefundRemark(afterSaleDetail.getData().getSktOrderRefunds().getRefundRemark());
        }


        mAfterProcessDelegateService.setRefundType(afterSaleDetail.getData().getSktOrderRefunds().getRefundType());
        afterProcessList.clear();
        afterProcessList.addAll(afterSaleDetail.getData().getSktOrderRefundsLogsList());
        // Each load collapses the log again, even if the user had expanded it.
        showMore = false;
        showMore();

        showTop(afterSaleDetail.getData().getSktOrderRefunds().getRefundType(),
                afterSaleDetail.getData().getSktOrderRefunds().getRef3(),
                afterSaleDetail.getData().getSktOrdersExtensionList());


    }

    /**
     * Starts a countdown to the autotaketime of the extension entry at index item, parsed as
     * "yyyy-MM-dd HH:mm:ss" in the device time zone. It ticks every second, and each tick passes
     * formatted text to cutDownListener.
     */
    private void getCountDownTimer(int item, List<AfterSaleDetail.DataBean.SktOrdersExtensionListBean> sktOrdersExtensionList, OrderDetailActivity.CutDownListener cutDownListener) {
        if (sktOrdersExtensionList != null) {
            // A list with fewer than item + 1 entries throws here, outside this try; the exception
            // reaches the catch in getAfterDetail's callback.
            String dateTime = sktOrdersExtensionList.get(item).getAutotaketime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // A null or unparsable time throws and is caught below, so no countdown starts.
                long futureLong = simpleDateFormat.parse(dateTime).getTime() - System.currentTimeMillis();
                mCountDownTimer = new CountDownTimer(futureLong, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, read
                        // as "1天1时1分1秒".
                        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / (1000);
                        String content;
                        // The day part is dropped when it is zero, e.g. 3,661,000 ms gives
                        // "1时1分1秒".
                        if (day == 0) {
                            content = hour + "时" + minute + "分" + second + "秒";
                        } else {
                            content = day + "天" + hour + "时" + minute + "分" + second + "秒";
                        }
                        if (cutDownListener != null) {
                            cutDownListener.onTick(content);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the deadline passes, the timer is cleared and the detail reloads so
                        // the page shows the server's updated state.
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                        getAfterDetail();
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the three action buttons from refundType and ref3; each button is set either visible or
     * gone on every call.
     */
    private void showRecall(String refundType, String ref3) {

        // Revoke shows for type "1" only when ref3 is "1", and for types "2" and "3" when ref3 is
        // "1" or "2".
        if (TextUtils.equals(refundType, "1") && TextUtils.equals(ref3, "1")) {
            //等待商家处理
            tvRevoke.setVisibility(View.VISIBLE);
        } else if ((TextUtils.equals(refundType, "2") || TextUtils.equals(refundType, "3")) &&
                (TextUtils.equals(ref3, "1") || TextUtils.equals(ref3, "2"))) {
            tvRevoke.setVisibility(View.VISIBLE);
        } else {
            tvRevoke.setVisibility(View.GONE);
        }

        // Send-back shows only for types "2" and "3" when ref3 is "2".
        if ((TextUtils.equals(refundType, "2") || TextUtils.equals(refundType, "3")) && TextUtils.equals(ref3, "2")
        ) {
            tvSendback.setVisibility(View.VISIBLE);
        } else {
            tvSendback.setVisibility(View.GONE);
        }
        //等待收货
        if (TextUtils.equals(ref3, "6")) {
            // Receive depends only on ref3 being "6", whatever the refund type.
            tvReceive.setVisibility(View.VISIBLE);
        } else {
            tvReceive.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the buttons first, then the status and tip text chosen by ref3. Values "5" and any
     * value not listed leave both texts unchanged.
     */
    private void showTop(String refundType, String ref3, List<AfterSaleDetail.DataBean.SktOrdersExtensionListBean> sktOrdersExtensionList) {
        showRecall(refundType, ref3);
        switch (ref3) {
            case "1"://等待商家处理
                setStatus(refundType);
                tvServiceTips.setText("请耐心等待客服处理……");
                break;
            case "2":
                setStatus2(refundType, sktOrdersExtensionList);
                break;
            case "3":
                tvServiceStauts.setText("您已寄回商品，请等待商家收货");
                // This countdown uses extension entry 1 and shows the time left as a receipt tip.
                getCountDownTimer(1, sktOrdersExtensionList, new OrderDetailActivity.CutDownListener() {
                    @Override
                    public void onTick(String content) {
                        tvServiceTips.setText("收货剩余时间：" + content);
                    }
                });
                break;
            case "4":
                tvServiceStauts.setText("商家已确认收到退货");

                // Type "2" gets the refund tip; every other type gets the ship-out tip.
                if (!TextUtils.equals(refundType, "2")) {
                    tvServiceTips.setText("请耐心等待商家寄出商品");
                } else {
                    tvServiceTips.setText("退款将返回到您的付款账户，请查收");
                }
                break;
            case "5":
                break;
            case "6":
                tvServiceStauts.setText("商家已寄出换货商品，等待收货");
                // This countdown uses extension entry 3.
                getCountDownTimer(3, sktOrdersExtensionList, new OrderDetailActivity.CutDownListener() {
                    @Override
                    public void onTick(String content) {
                        tvServiceTips.setText("收货剩余时间：" + content);
                    }
                });
                break;

            case "7":
                tvServiceStauts.setText("换货完成");
                tvServiceTips.setText("感谢您的惠顾");
                break;
            // Values "8" and "9" produce the same rejected text.
            case "8":
                setStatus3(refundType);
                tvServiceTips.setText("如有疑问请联系客服");
                break;
            case "9":
                setStatus3(refundType);
                tvServiceTips.setText("如有疑问请联系客服");
                break;
            // Any type other than "1" or "2" gets the exchange wording.
            case "10":
            case "11":
                if (TextUtils.equals(refundType, "1")) {
                    tvServiceStauts.setText("您的退款申请已关闭");
                } else if (TextUtils.equals(refundType, "2")) {
                    tvServiceStauts.setText("您的退货退款申请已关闭");
                } else {
                    tvServiceStauts.setText("您的换货申请已关闭");
                }

                tvServiceTips.setText("如有疑问请联系客服");
                break;

        }


    }

    /**
     * Status text for ref3 "1"; a type outside "1" to "3" leaves the text unchanged.
     */
    private void setStatus(String refundType) {
        switch (refundType) {
            case "1":
                tvServiceStauts.setText("您的订单申请了退款");
                break;
            case "2":
                tvServiceStauts.setText("您的订单申请了退货退款");
                break;

            case "3":
                tvServiceStauts.setText("您的订单申请了换货");
                break;
        }
    }

    /**
     * For ref3 "2": type "1" shows completion, while types "2" and "3" start the send-back
     * countdown from extension entry 0.
     */
    private void setStatus2(String refundType, List<AfterSaleDetail.DataBean.SktOrdersExtensionListBean> sktOrdersExtensionList) {
        switch (refundType) {
            case "1":
                tvServiceStauts.setText("您的订单已完成退款");
                tvServiceTips.setText("退款将返回到您的付款账户，请查收");
                break;
            case "2":
            case "3":
                tvServiceStauts.setText("已同意您的申请，请寄回商品");
                getCountDownTimer(0, sktOrdersExtensionList, new OrderDetailActivity.CutDownListener() {
                    @Override
                    public void onTick(String content) {
                        tvServiceTips.setText("寄回剩余时间：" + content);
                    }
                });

                break;
        }
    }

    /**
     * Rejected wording for ref3 "8" and "9"; a type outside "1" to "3" leaves the text unchanged.
     */
    private void setStatus3(String refundType) {
        switch (refundType) {
            case "1":
                tvServiceStauts.setText("您的退款申请已被驳回");
                break;
            case "2":
                tvServiceStauts.setText("您的退货退款申请已被驳回");
                break;

            case "3":
                tvServiceStauts.setText("您的换货申请已被驳回");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must be 8210, so other results from
        // SendBackGoodsActivity do not trigger a reload.
        if (requestCode == 8210 && resultCode == 8210) {
            changeRefundStauts();
            getAfterDetail();

        }
    }

    /**
     * Clears the tip text only when a timer existed, so tips set without a countdown survive.
     */
    private void stopTimeDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            tvServiceTips.setText("");
        }
    }

    /**
     * Called before each reload after an action. It stops the countdown, sets result 8200 for the
     * caller and posts event 8209 with RefundEvent(true) for other listeners.
     */
    private void changeRefundStauts() {
        stopTimeDown();
        this.setResult(8200);
        EventBusUtil.sendEvent(new Event<>(8209, new RefundEvent(true)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks from writing to views or triggering a reload after the
        // page is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar1;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }
}
