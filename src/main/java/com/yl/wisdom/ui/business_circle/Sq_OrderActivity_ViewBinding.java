/*
 * Wires Sq_OrderActivity to its layout. Each constructor call finds sixteen views by id in the
 * root, casts most of them to the field's widget type and stores them on the activity. Clicks on
 * sq_order_iv_dz and sq_order_ok are routed to the activity's onClick(View). The binder keeps the
 * target and the two clickable views so that unbind() can later clear the fields and remove the
 * listeners. unbind() may run at most once, and afterwards every bound field on the activity is
 * null.
 */
package com.yl.wisdom.ui.business_circle;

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

/**
 * Binds Sq_OrderActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class Sq_OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it is null after unbind(), which is how a second unbind() is
   * detected.
   */
  private Sq_OrderActivity target;

  /**
   * The two clickable views are held here as well as on the activity because unbind() nulls the
   * activity's fields before it removes the listeners, and it needs these references to do that.
   */
  private View sqOrderIvDzView;
  private View sqOrderOkView;

  @UiThread
  public Sq_OrderActivity_ViewBinding(Sq_OrderActivity target) {
    // With no explicit root, the lookups search the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sq_OrderActivity_ViewBinding(final Sq_OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class; the quoted text is used only in that message.
    target.sqOrderDzR2 = Utils.findRequiredViewAsType(source, R.id.sq_order_dz_r_2, "field 'sqOrderDzR2'", RelativeLayout.class);
    target.sqOrderSfName = Utils.findRequiredViewAsType(source, R.id.sq_order_sf_name, "field 'sqOrderSfName'", TextView.class);
    target.sqOrderSfSjh = Utils.findRequiredViewAsType(source, R.id.sq_order_sf_sjh, "field 'sqOrderSfSjh'", TextView.class);
    // The view is found untyped first so the same object can be cast for the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.sq_order_iv_dz, "field 'sqOrderIvDz' and method 'onClick'");
    target.sqOrderIvDz = Utils.castView(view, R.id.sq_order_iv_dz, "field 'sqOrderIvDz'", ImageView.class);
    sqOrderIvDzView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset runs on the main
    // thread, so a fast double tap reaches onClick once. onClick receives the clicked view, which
    // lets the activity tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sqOrderSfDz = Utils.findRequiredViewAsType(source, R.id.sq_order_sf_dz, "field 'sqOrderSfDz'", TextView.class);
    target.sqOrderDzR = Utils.findRequiredViewAsType(source, R.id.sq_order_dz_r, "field 'sqOrderDzR'", RelativeLayout.class);
    target.sqOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.sq_order_RecyclerView, "field 'sqOrderRecyclerView'", RecyclerView.class);
    target.sqOrderSl = Utils.findRequiredViewAsType(source, R.id.sq_order_sl, "field 'sqOrderSl'", TextView.class);
    target.sqOrderMo = Utils.findRequiredViewAsType(source, R.id.sq_order_mo, "field 'sqOrderMo'", TextView.class);
    // Stored as a plain View, so no widget type is checked for this field.
    target.sqOrderV = Utils.findRequiredView(source, R.id.sq_order_v, "field 'sqOrderV'");
    target.sqOrderPsM = Utils.findRequiredViewAsType(source, R.id.sq_order_ps_m, "field 'sqOrderPsM'", TextView.class);
    target.sqOrderJg = Utils.findRequiredViewAsType(source, R.id.sq_order_jg, "field 'sqOrderJg'", TextView.class);
    target.sqOrderLlJeT = Utils.findRequiredViewAsType(source, R.id.sq_order_ll_je_t, "field 'sqOrderLlJeT'", RelativeLayout.class);
    target.sqOrderB = Utils.findRequiredViewAsType(source, R.id.sq_order_b, "field 'sqOrderB'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sq_order_ok, "field 'sqOrderOk' and method 'onClick'");
    target.sqOrderOk = Utils.castView(view, R.id.sq_order_ok, "field 'sqOrderOk'", TextView.class);
    sqOrderOkView = view;
    // Same listener shape as sq_order_iv_dz, so both buttons end up in the one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sqOrderLlT = Utils.findRequiredViewAsType(source, R.id.sq_order_ll_t, "field 'sqOrderLlT'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sq_OrderActivity target = this.target;
    // A second unbind() fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity; any code that touches them
    // after unbind() sees null.
    target.sqOrderDzR2 = null;
    target.sqOrderSfName = null;
    target.sqOrderSfSjh = null;
    target.sqOrderIvDz = null;
    target.sqOrderSfDz = null;
    target.sqOrderDzR = null;
    target.sqOrderRecyclerView = null;
    target.sqOrderSl = null;
    target.sqOrderMo = null;
    target.sqOrderV = null;
    target.sqOrderPsM = null;
    target.sqOrderJg = null;
    target.sqOrderLlJeT = null;
    target.sqOrderB = null;
    target.sqOrderOk = null;
    target.sqOrderLlT = null;

    // Removing the listeners ends their hold on the activity, which each one keeps as the captured
    // target.
    sqOrderIvDzView.setOnClickListener(null);
    sqOrderIvDzView = null;
    sqOrderOkView.setOnClickListener(null);
    sqOrderOkView = null;
  }
}
