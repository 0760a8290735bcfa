/*
 * Binds BankCardActivity's list, refresh layout and parent view fields to their layout ids, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * search root, and the required-view lookups fail at bind time if an id is missing or has the
 * wrong type.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    target.recyclerBankcard = Utils.findRequiredViewAsType(source, R.id.recycler_bankcard, "field 'recyclerBankcard'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Each binding can be cleared once; a second unbind throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBankcard = null;
    target.refreshLayout = null;
    target.parent = null;
  }
}
