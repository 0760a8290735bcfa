/*
 * Connects ScanPaymentActivity's annotated fields and click handler to its layout. The constructor
 * looks up seven views by id, assigns them to the activity, and wires rl_yue, rl_ling and tv_pay
 * to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class ScanPaymentActivity_ViewBinding implements Unbinder {
  private ScanPaymentActivity target;

  private View rlYueView;
  private View rlLingView;
  private View tvPayView;

  @UiThread
  public ScanPaymentActivity_ViewBinding(ScanPaymentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanPaymentActivity_ViewBinding(final ScanPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or has
    // another view type, so the layout and the fields must stay in step.
    target.tvPayShopName = Utils.findRequiredViewAsType(source, R.id.tv_pay_shop_name, "field 'tvPayShopName'", TextView.class);
    target.tvShopInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tvShopInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivRadio1 = Utils.findRequiredViewAsType(source, R.id.iv_radio_1, "field 'ivRadio1'", ImageView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.ivRadio2 = Utils.findRequiredViewAsType(source, R.id.iv_radio_2, "field 'ivRadio2'", ImageView.class);
    target.tvLing = Utils.findRequiredViewAsType(source, R.id.tv_ling, "field 'tvLing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yue, "method 'onViewClicked'");
    rlYueView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ling, "method 'onViewClicked'");
    rlLingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    ScanPaymentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayShopName = null;
    target.tvShopInfo = null;
    target.tvMoney = null;
    target.ivRadio1 = null;
    target.tvYue = null;
    target.ivRadio2 = null;
    target.tvLing = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    rlYueView.setOnClickListener(null);
    rlYueView = null;
    rlLingView.setOnClickListener(null);
    rlLingView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
