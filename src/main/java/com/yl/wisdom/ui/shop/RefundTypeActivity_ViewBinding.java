/*
 * Uses ButterKnife to connect RefundTypeActivity's annotated fields to the views in its layout and
 * to route clicks on the three rows and the next button to onViewClicked. The constructor looks up
 * every view, writes it into the activity and keeps the clickable ones so their listeners can be
 * removed later. unbind clears those fields and listeners, and it works only once per binding.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class RefundTypeActivity_ViewBinding implements Unbinder {
  private RefundTypeActivity target;

  private View rlRefundView;
  private View rlReturnRefundView;
  private View rlExchangeGoodsView;
  private View tvNextView;

  @UiThread
  public RefundTypeActivity_ViewBinding(RefundTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundTypeActivity_ViewBinding(final RefundTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view id or a wrong view type makes the lookup throw, and the quoted description
    // names the field in that error.
    target.ivRadioRefund = Utils.findRequiredViewAsType(source, R.id.iv_radio_refund, "field 'ivRadioRefund'", ImageView.class);
    target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onViewClicked'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    rlRefundView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which keeps a double tap on next from opening CustomServiceActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRadioReturn = Utils.findRequiredViewAsType(source, R.id.iv_radio_return, "field 'ivRadioReturn'", ImageView.class);
    target.tvReturnTip = Utils.findRequiredViewAsType(source, R.id.tv_return_tip, "field 'tvReturnTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_refund, "field 'rlReturnRefund' and method 'onViewClicked'");
    target.rlReturnRefund = Utils.castView(view, R.id.rl_return_refund, "field 'rlReturnRefund'", RelativeLayout.class);
    rlReturnRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRadioExchange = Utils.findRequiredViewAsType(source, R.id.iv_radio_exchange, "field 'ivRadioExchange'", ImageView.class);
    target.tvExchangeTip = Utils.findRequiredViewAsType(source, R.id.tv_exchange_tip, "field 'tvExchangeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_exchange_goods, "field 'rlExchangeGoods' and method 'onViewClicked'");
    target.rlExchangeGoods = Utils.castView(view, R.id.rl_exchange_goods, "field 'rlExchangeGoods'", RelativeLayout.class);
    rlExchangeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next has no field in the activity, only a click handler, so only the view reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundTypeActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadioRefund = null;
    target.tvRefundTip = null;
    target.rlRefund = null;
    target.ivRadioReturn = null;
    target.tvReturnTip = null;
    target.rlReturnRefund = null;
    target.ivRadioExchange = null;
    target.tvExchangeTip = null;
    target.rlExchangeGoods = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity after it is gone.
    rlRefundView.setOnClickListener(null);
    rlRefundView = null;
    rlReturnRefundView.setOnClickListener(null);
    rlReturnRefundView = null;
    rlExchangeGoodsView.setOnClickListener(null);
    rlExchangeGoodsView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
