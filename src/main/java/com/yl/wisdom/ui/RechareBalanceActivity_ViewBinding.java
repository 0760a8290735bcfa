/*
 * Connects RechareBalanceActivity to its layout using ButterKnife. It looks up four views into the
 * activity's fields and routes clicks on the pay-type row and the charge button to onViewClicked,
 * passing the tapped view so the switch there can tell them apart. unbind clears those fields and
 * listeners.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class RechareBalanceActivity_ViewBinding implements Unbinder {
  private RechareBalanceActivity target;

  private View view7f0902fc;

  private View view7f0900b9;

  @UiThread
  public RechareBalanceActivity_ViewBinding(RechareBalanceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechareBalanceActivity_ViewBinding(final RechareBalanceActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a required id is missing or its view has a different type, so a layout
    // change that drops one of these ids fails at bind time.
    target.recyclerChargeType = Utils.findRequiredViewAsType(source, R.id.recycler_charge_type, "field 'recyclerChargeType'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_rechargetype, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener later.
    view7f0902fc = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, which
    // limits duplicate charge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge, "method 'onViewClicked'");
    view7f0900b9 = view;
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
    RechareBalanceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChargeType = null;
    target.parent = null;
    target.tvType = null;
    target.etMoney = null;

    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
