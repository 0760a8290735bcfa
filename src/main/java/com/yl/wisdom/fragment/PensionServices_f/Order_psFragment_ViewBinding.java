/*
 * Binds the fragment's orderPsRecyclerView field to the RecyclerView with id order_psRecyclerView_
 * inside the given source view, and unbind sets that field back to null.
 */
package com.yl.wisdom.fragment.PensionServices_f;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class Order_psFragment_ViewBinding implements Unbinder {
  private Order_psFragment target;

  @UiThread
  public Order_psFragment_ViewBinding(Order_psFragment target, View source) {
    this.target = target;

    target.orderPsRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_psRecyclerView_, "field 'orderPsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_psFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPsRecyclerView = null;
  }
}
