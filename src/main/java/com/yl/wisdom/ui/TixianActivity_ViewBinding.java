/*
 * Connects TixianActivity's annotated fields to the views in its layout and forwards clicks on the
 * type row and the withdraw button to onViewClicked. The views are looked up once at construction,
 * and unbind drops every reference and listener and may run only once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  /**
   * Kept only so unbind can remove the listener set on the type row; view7f0900b7 does the same
   * for the withdraw button.
   */
  private View view7f0902fc;

  private View view7f0900b7;

  @UiThread
  public TixianActivity_ViewBinding(TixianActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvCashoutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cashout_money, "field 'tvCashoutMoney'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rechargetype, "method 'onViewClicked'");
    view7f0902fc = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cashout, "method 'onViewClicked'");
    view7f0900b7 = view;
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
    TixianActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.etMoney = null;
    target.tvCashoutMoney = null;
    target.parent = null;

    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
