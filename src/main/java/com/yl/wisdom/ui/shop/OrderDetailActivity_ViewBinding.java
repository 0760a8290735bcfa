/*
 * Binds OrderDetailActivity's order-detail views and routes clicks on its action text views to one
 * handler. The constructor looks up every view once, from the decor view or a given root, and
 * stores each into the activity's field. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener that calls target.onViewClicked with the
 * clicked view. unbind reverses this: it nulls every activity field, detaches each listener and
 * drops the held views. It may run only once, after the constructor.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private OrderDetailActivity target;

    /**
     * Each of these fields holds one clickable view, so that unbind can later remove its listener.
     */
    private View view7f090622;
    private View view7f090700;
    private View view7f090639;
    private View view7f090670;
    private View view7f09064c;
    private View view7f090655;
    private View view7f090711;
    private View view7f0906e3;
    private View view7f090761;
    private View view7f0906fb;
    private View view7f090756;
    private View view7f090627;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Searches the whole window, so setContentView must already have run or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: looked up, cast into the activity
        // field, stored here, then given a listener.
        View view;
        // Bound as a plain View with no type check, unlike the typed lookups that follow.
        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        target.tvOrderStauts = Utils.findRequiredViewAsType(source, R.id.tv_order_stauts, "field 'tvOrderStauts'", TextView.class);
        target.tvOrderStautsTips = Utils.findRequiredViewAsType(source, R.id.tv_order_stauts_tips, "field 'tvOrderStautsTips'", TextView.class);
        target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
        target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
        // Checked as a LinearLayout regardless of its name, so the layout must have a LinearLayout
        // with this id.
        target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", LinearLayout.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Must be a RelativeLayout in the layout, or binding throws.
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
        target.tvEmeberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_emeber_discount, "field 'tvEmeberDiscount'", TextView.class);
        target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        // The field name tv2 is kept exactly as the activity declares it.
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
        target.tvFinshiTime = Utils.findRequiredViewAsType(source, R.id.tv_finshi_time, "field 'tvFinshiTime'", TextView.class);
        target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
        target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
        target.llCancleTime = Utils.findRequiredViewAsType(source, R.id.ll_cancle_time, "field 'llCancleTime'", LinearLayout.class);
        // The description names both the field and the method, so a missing-view error shows that
        // both bindings depend on this id.
        view = Utils.findRequiredView(source, R.id.tv_apply_service, "field 'tvApplyService' and method 'onViewClicked'");
        // castView only checks the type of the view already found; a mismatch throws with the
        // field description.
        target.tvApplyService = Utils.castView(view, R.id.tv_apply_service, "field 'tvApplyService'", TextView.class);
        // Kept so unbind can clear this listener even after the activity's field is nulled.
        view7f090622 = view;
        // The debouncing listener drops a click that comes before the previous debounced click has
        // re-enabled it, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onViewClicked can tell the twelve buttons apart
                // by id; all of them share this one handler.
                target.onViewClicked(clicked);
            }
        });
        // Follows the same lookup, cast, store and listen sequence as the view above.
        view = Utils.findRequiredView(source, R.id.tv_replacement, "field 'tvReplacement' and method 'onViewClicked'");
        target.tvReplacement = Utils.castView(view, R.id.tv_replacement, "field 'tvReplacement'", TextView.class);
        view7f090700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern; the id and field spelling tv_cancle/tvCancle must match the layout and
        // activity exactly.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view7f090639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above.
        view = Utils.findRequiredView(source, R.id.tv_extend, "field 'tvExtend' and method 'onViewClicked'");
        target.tvExtend = Utils.castView(view, R.id.tv_extend, "field 'tvExtend'", TextView.class);
        view7f090670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above.
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        view7f09064c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f090655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        view7f090711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f0906e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above.
        view = Utils.findRequiredView(source, R.id.tv_tui, "field 'tvTui' and method 'onViewClicked'");
        target.tvTui = Utils.castView(view, R.id.tv_tui, "field 'tvTui'", TextView.class);
        view7f090761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above.
        view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
        target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        view7f0906fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_to_apprise and tv_apprise below are separate ids, each with its own field and
        // listener, though both call the same handler.
        view = Utils.findRequiredView(source, R.id.tv_to_apprise, "field 'tvToApprise' and method 'onViewClicked'");
        target.tvToApprise = Utils.castView(view, R.id.tv_to_apprise, "field 'tvToApprise'", TextView.class);
        view7f090756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last clickable view; its listener is stored in view7f090627 for unbind.
        view = Utils.findRequiredView(source, R.id.tv_apprise, "field 'tvApprise' and method 'onViewClicked'");
        target.tvApprise = Utils.castView(view, R.id.tv_apprise, "field 'tvApprise'", TextView.class);
        view7f090627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A plain typed lookup with no listener; the lookups do not depend on each other, so its
        // position among them does not matter.
        target.llWaitpay = Utils.findRequiredViewAsType(source, R.id.ll_waitpay, "field 'llWaitpay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for the nulling below after the field itself
        // is cleared.
        OrderDetailActivity target = this.target;
        // A second unbind throws here rather than failing later on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference the constructor set, so the activity holds no views after
        // unbinding.
        target.parent = null;
        target.tvOrderStauts = null;
        target.tvOrderStautsTips = null;
        target.tvExpressCompany = null;
        target.tvExpressNum = null;
        target.rlExpress = null;
        target.ivLocation = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.recyclerGoods = null;
        target.tvTotalMoney = null;
        target.tvExpressMoney = null;
        target.tvEmeberDiscount = null;
        target.tvActualPay = null;
        target.tvOrderNo = null;
        target.tv2 = null;
        target.tvCreateTime = null;
        target.tvPayTime = null;
        target.llPayTime = null;
        target.tvSendTime = null;
        target.llSendTime = null;
        target.tvFinshiTime = null;
        target.llFinishTime = null;
        target.tvCancelTime = null;
        target.llCancleTime = null;
        target.tvApplyService = null;
        target.tvReplacement = null;
        target.tvCancle = null;
        target.tvExtend = null;
        target.tvContact = null;
        target.tvDelete = null;
        target.tvService = null;
        target.tvPay = null;
        target.tvTui = null;
        target.tvReceive = null;
        target.tvToApprise = null;
        target.tvApprise = null;
        target.llWaitpay = null;

        // Each listener is removed before the view reference is dropped; the listeners capture
        // target, so this stops the views from keeping the activity alive.
        view7f090622.setOnClickListener(null);
        view7f090622 = null;
        view7f090700.setOnClickListener(null);
        view7f090700 = null;
        view7f090639.setOnClickListener(null);
        view7f090639 = null;
        view7f090670.setOnClickListener(null);
        view7f090670 = null;
        view7f09064c.setOnClickListener(null);
        view7f09064c = null;
        view7f090655.setOnClickListener(null);
        view7f090655 = null;
        view7f090711.setOnClickListener(null);
        view7f090711 = null;
        view7f0906e3.setOnClickListener(null);
        view7f0906e3 = null;
        view7f090761.setOnClickListener(null);
        view7f090761 = null;
        view7f0906fb.setOnClickListener(null);
        view7f0906fb = null;
        view7f090756.setOnClickListener(null);
        view7f090756 = null;
        view7f090627.setOnClickListener(null);
        // After this line every field of this binding and every bound field of the activity is
        // null.
        view7f090627 = null;
    }
}
