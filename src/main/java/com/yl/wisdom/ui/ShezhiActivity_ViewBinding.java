/*
 * Wires ShezhiActivity to its layout. Three fields are filled from the root view, and seven rows
 * each get a debouncing click listener that calls the same onViewClicked with the tapped view. The
 * activity tells the rows apart by id. Each row view is kept in its own field only so unbind() can
 * later remove its listener. unbind() nulls the three target fields, detaches all seven listeners
 * and throws if called twice.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds ShezhiActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class ShezhiActivity_ViewBinding implements Unbinder {
  private ShezhiActivity target;

  /**
   * The activity holds no fields for these seven views; they exist here only so unbind() can reach
   * them.
   */
  private View rlBankCardView;
  private View rlAlipayView;
  private View rlRealNameView;
  private View rlPayPswView;
  private View rlReportView;
  private View rlAddressView;
  private View tvLogoutView;

  @UiThread
  public ShezhiActivity_ViewBinding(ShezhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShezhiActivity_ViewBinding(final ShezhiActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View with no type check; the activity uses it only as the anchor for the
    // logout popup.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'tvRealNameStatus'", TextView.class);
    // The message names the handler, so a layout missing this id reports which method needed it.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onViewClicked'");
    rlBankCardView = view;
    // A fast second tap on a row is ignored by the debouncing listener, so one tap starts one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'");
    rlRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_psw, "method 'onViewClicked'");
    rlPayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onViewClicked'");
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout goes through the same handler; for this id the activity opens its confirmation popup
    // instead of a new screen.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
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
    ShezhiActivity target = this.target;
    // A repeat unbind() throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind().
    target.parent = null;
    target.tvAlipayStatus = null;
    target.tvRealNameStatus = null;

    // Each listener is an anonymous class holding the activity, so removing it breaks the view's
    // reference to the activity.
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlRealNameView.setOnClickListener(null);
    rlRealNameView = null;
    rlPayPswView.setOnClickListener(null);
    rlPayPswView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    // The logout view is cleared like the six rows, leaving no listener that could call into the
    // unbound activity.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
