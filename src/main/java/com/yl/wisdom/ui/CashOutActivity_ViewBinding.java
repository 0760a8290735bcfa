/*
 * Finds the amount field and balance label for CashOutActivity and routes clicks on the cash-out
 * button to onViewClicked. Unbind clears those fields and removes the click listener.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * Kept so that unbind can detach the listener from this view.
   */
  private View tvCashoutView;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // Delegates with the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The button is looked up only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cashout, "method 'onViewClicked'");
    tvCashoutView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before onViewClicked runs its
    // own AntiShake check.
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
    CashOutActivity target = this.target;
    // Unbinding twice throws rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvMoney = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    tvCashoutView.setOnClickListener(null);
    tvCashoutView = null;
  }
}
