/*
 * Lets the user choose refund, return-and-refund or exchange for goods in an order, then hands
 * that choice to CustomServiceActivity. Callers open the screen with startActivity for one goods
 * bean or startActivityWithList for several, and both pass the order id, the order number and a
 * showExchange flag in the intent. initView hides or shows the exchange row from that flag and
 * highlights the refund row to match the default refundType. Row clicks update refundType and
 * redraw the radios through changeCheck, and the next button reads the same extras back, forwards
 * them and finishes.
 */
package com.yl.wisdom.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.OrderDetailBean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class RefundTypeActivity extends BaseActivity {
    @BindView(R.id.iv_radio_refund)
    ImageView ivRadioRefund;
    @BindView(R.id.tv_refund_tip)
    TextView tvRefundTip;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.iv_radio_return)
    ImageView ivRadioReturn;
    @BindView(R.id.tv_return_tip)
    TextView tvReturnTip;
    @BindView(R.id.rl_return_refund)
    RelativeLayout rlReturnRefund;
    @BindView(R.id.iv_radio_exchange)
    ImageView ivRadioExchange;
    @BindView(R.id.tv_exchange_tip)
    TextView tvExchangeTip;
    @BindView(R.id.rl_exchange_goods)
    RelativeLayout rlExchangeGoods;

    /**
     * Current selection, passed as a plain int to CustomServiceActivity; it starts as REFUND,
     * which initView's highlight mirrors, and only onViewClicked changes it.
     */
    @RefundType
    private int refundType = RefundType.REFUND;
    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund_type;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("选择类型");
        // The exchange row appears only when the caller passed showExchange true; a missing extra
        // counts as false.
        if (getIntent().getBooleanExtra("showExchange", false)) {
            rlExchangeGoods.setVisibility(View.VISIBLE);
        } else {
            rlExchangeGoods.setVisibility(View.GONE);
        }
        // Pre-selects the refund row so the screen agrees with refundType before any click.
        tvRefundTip.setTextColor(Color.parseColor("#FF3939"));
        ivRadioRefund.setImageResource(R.mipmap.radio_ch);
    }


    /**
     * Single-goods entry: the bean goes under "goodsbean" and is later read with
     * getSerializableExtra. Any exception while starting is printed and swallowed, so the caller
     * gets no signal that the screen did not open.
     */
    public static void startActivity(Context context, String orderid, String orderno, OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean goodsbean, boolean showExchange) {
        try {
            Intent intent = new Intent(context, RefundTypeActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("orderno", orderno);
            intent.putExtra("goodsbean", goodsbean);
            intent.putExtra("showExchange", showExchange);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Serializable cast picks the Serializable putExtra overload; a list type that does not
     * implement it throws ClassCastException here, which the catch swallows, so the screen is not
     * opened.
     */
    public static void startActivityWithList(Context context, String orderid, String orderno, List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> goodslist, boolean showExchange) {
        try {
            Intent intent = new Intent(context, RefundTypeActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("orderno", orderno);
            intent.putExtra("goodslist", (Serializable) goodslist);
            intent.putExtra("showExchange", showExchange);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.rl_refund, R.id.rl_return_refund, R.id.rl_exchange_goods, R.id.tv_next})
    public void onViewClicked(View view) {
        // Row clicks only change the selection; tv_next is the only case that leaves this screen.
        switch (view.getId()) {
            case R.id.rl_refund:
                refundType = RefundType.REFUND;
                changeCheck(view);
                break;
            case R.id.rl_return_refund:
                refundType = RefundType.RETURN;
                changeCheck(view);
                break;
            case R.id.rl_exchange_goods:
                refundType = RefundType.EXCHANGE;
                changeCheck(view);
                break;
            case R.id.tv_next:
                // Whether "goodslist" is present decides which forwarding path runs; screens
                // opened through startActivity never carry it, so they take the single-bean
                // branch.
                if (getIntent().hasExtra("goodslist")) {
                    List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> goodsListBeans = null;
                    try {
                        // If the extra cannot be read or cast, the error is printed and null is
                        // still forwarded.
                        goodsListBeans = (List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean>) getIntent().getSerializableExtra("goodslist");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CustomServiceActivity.startActivity(this, refundType, getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"), goodsListBeans);
                    // Closing this screen means pressing back on the next one skips the type
                    // choice.
                    finish();
                } else {
                    OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean goodsbean = null;
                    try {
                        goodsbean = ( OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean) getIntent().getSerializableExtra("goodsbean");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CustomServiceActivity.startActivity(this, refundType, getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"), goodsbean);
                    finish();
                }

                break;
        }
    }

    /**
     * Resets all three rows to unchecked and default text colour, then highlights only the clicked
     * row, so at most one row is ever marked; any other view id leaves all three unchecked.
     */
    private void changeCheck(View view) {
        ivRadioRefund.setImageResource(R.mipmap.radio_uncheck);
        ivRadioReturn.setImageResource(R.mipmap.radio_uncheck);
        ivRadioExchange.setImageResource(R.mipmap.radio_uncheck);
        tvReturnTip.setTextColor(Color.parseColor("#333333"));
        tvRefundTip.setTextColor(Color.parseColor("#333333"));
        tvExchangeTip.setTextColor(Color.parseColor("#333333"));
        switch (view.getId()) {
            case R.id.rl_refund:
                tvRefundTip.setTextColor(Color.parseColor("#FF3939"));
                ivRadioRefund.setImageResource(R.mipmap.radio_ch);
                break;
            case R.id.rl_return_refund:
                tvReturnTip.setTextColor(Color.parseColor("#FF3939"));
                ivRadioReturn.setImageResource(R.mipmap.radio_ch);
                break;
            case R.id.rl_exchange_goods:
                tvExchangeTip.setTextColor(Color.parseColor("#FF3939"));
                ivRadioExchange.setImageResource(R.mipmap.radio_ch);
                break;
        }
    }

    /**
     * IntDef lets lint check that refundType only holds these three values; SOURCE retention drops
     * the annotation from the built classes.
     */
    @IntDef({
            RefundType.REFUND, RefundType.RETURN,RefundType.EXCHANGE
    })
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface RefundType {
        int REFUND = 1;
        int RETURN = 2;
        int EXCHANGE = 3;
    }

}
