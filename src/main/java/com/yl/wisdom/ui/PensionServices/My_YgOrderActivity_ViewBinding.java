/*
 * Connects My_YgOrderActivity's annotated fields to views found by id under a given root view. It
 * throws if a required view is missing or has the wrong type. Clicks on the two tab headers are
 * routed to the activity's onClick through debouncing listeners. unbind reverses all of this: it
 * nulls every bound field, detaches both click listeners and clears the target, so a second call
 * throws.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class My_YgOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private My_YgOrderActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View myYgorT1View;

  private View myYgorT2View;

  @UiThread
  public My_YgOrderActivity_ViewBinding(My_YgOrderActivity target) {
    // With no root given, the search starts at the activity's decor view, which covers its whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_YgOrderActivity_ViewBinding(final My_YgOrderActivity target, View source) {
    this.target = target;

    View view;
    target.myYgorT11 = Utils.findRequiredViewAsType(source, R.id.my_ygor_t_1_1, "field 'myYgorT11'", TextView.class);
    target.myYgorT12 = Utils.findRequiredViewAsType(source, R.id.my_ygor_t_1_2, "field 'myYgorT12'", TextView.class);
    target.myYgorT13 = Utils.findRequiredViewAsType(source, R.id.my_ygor_t_1_3, "field 'myYgorT13'", TextView.class);
    // my_ygor_t_1 is looked up once and used for both the field cast and the click listener. The
    // message names both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.my_ygor_t_1, "field 'myYgorT1' and method 'onClick'");
    target.myYgorT1 = Utils.castView(view, R.id.my_ygor_t_1, "field 'myYgorT1'", LinearLayout.class);
    myYgorT1View = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, and then forwards the click to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ygor_t_2, "field 'myYgorT2' and method 'onClick'");
    target.myYgorT2 = Utils.castView(view, R.id.my_ygor_t_2, "field 'myYgorT2'", TextView.class);
    myYgorT2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.myYgorV1 = Utils.findRequiredView(source, R.id.my_ygor_v_1, "field 'myYgorV1'");
    target.myYgorV2 = Utils.findRequiredView(source, R.id.my_ygor_v_2, "field 'myYgorV2'");
    target.myYgorRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.my_ygor_RecyclerView_1, "field 'myYgorRecyclerView1'", RecyclerView.class);
    target.myYgorRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.my_ygor_RecyclerView_2, "field 'myYgorRecyclerView2'", RecyclerView.class);
    target.myYgorSmartRefreshLayout1 = Utils.findRequiredViewAsType(source, R.id.my_ygor_SmartRefreshLayout_1, "field 'myYgorSmartRefreshLayout1'", SmartRefreshLayout.class);
    target.myYgorSmartRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.my_ygor_SmartRefreshLayout_2, "field 'myYgorSmartRefreshLayout2'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_YgOrderActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myYgorT11 = null;
    target.myYgorT12 = null;
    target.myYgorT13 = null;
    target.myYgorT1 = null;
    target.myYgorT2 = null;
    target.myYgorV1 = null;
    target.myYgorV2 = null;
    target.myYgorRecyclerView1 = null;
    target.myYgorRecyclerView2 = null;
    target.myYgorSmartRefreshLayout1 = null;
    target.myYgorSmartRefreshLayout2 = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    myYgorT1View.setOnClickListener(null);
    myYgorT1View = null;
    myYgorT2View.setOnClickListener(null);
    myYgorT2View = null;
  }
}
