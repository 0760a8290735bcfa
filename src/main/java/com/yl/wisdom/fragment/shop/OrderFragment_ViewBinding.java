/*
 * Connects the fragment's two annotated view fields to views found by id in the given layout, and
 * clears them again. The constructor fails with a message naming the field if a view is missing or
 * of the wrong type. unbind nulls both fields and may run only once, since a second call finds
 * target already null and throws.
 */
package com.yl.wisdom.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.recyclerOrderOut = Utils.findRequiredViewAsType(source, R.id.recycler_order_out, "field 'recyclerOrderOut'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderOut = null;
    target.refreshLayout = null;
  }
}
