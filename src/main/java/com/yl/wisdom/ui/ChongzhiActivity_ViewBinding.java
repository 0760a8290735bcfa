/*
 * Binds the recharge screen's views into ChongzhiActivity's fields and routes clicks on the charge
 * button and the recharge-type row to its onViewClicked. The constructor looks up each view under
 * one root view and stores it in the activity. It also keeps the two clickable views so that
 * unbind can later detach their listeners. unbind should run once after binding: it clears the
 * activity fields and the listeners, and a second call throws.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class ChongzhiActivity_ViewBinding implements Unbinder {
  private ChongzhiActivity target;

  private View view7f0900b9;

  private View view7f0902fc;

  @UiThread
  public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
    // When only the activity is given, its window decor view is the root, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or has the wrong type,
    // so a layout missing any of these views stops binding here.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    view7f0900b9 = view;
    // DebouncingOnClickListener drops rapid repeat taps; both clickable views forward to the same
    // onViewClicked, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rechargetype, "method 'onViewClicked'");
    view7f0902fc = view;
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
    ChongzhiActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnCharge = null;
    target.parent = null;
    target.tvType = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
