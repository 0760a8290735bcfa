/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the inflated layout and
 * assigns them to its fields, failing if either is missing or of the wrong type. unbind later
 * clears both fields.
 */
package com.yl.wisdom.fragment.business_circle_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class Order_SqFragment_ViewBinding implements Unbinder {
  private Order_SqFragment target;

  @UiThread
  public Order_SqFragment_ViewBinding(Order_SqFragment target, View source) {
    this.target = target;

    target.orderSqRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_sq_RecyclerView, "field 'orderSqRecyclerView'", RecyclerView.class);
    target.SQSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SQ_SmartRefreshLayout, "field 'SQSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_SqFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSqRecyclerView = null;
    target.SQSmartRefreshLayout = null;
  }
}
