/*
 * Connects BingliActivity's refresh layout and RecyclerView fields to the views in its layout, and
 * sets them back to null on unbind.
 */
package com.yl.wisdom.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class BingliActivity_ViewBinding implements Unbinder {
  private BingliActivity target;

  @UiThread
  public BingliActivity_ViewBinding(BingliActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingliActivity_ViewBinding(BingliActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has the wrong type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.All_bl_RecyclerView = Utils.findRequiredViewAsType(source, R.id.All_bl_RecyclerView, "field 'All_bl_RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BingliActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.All_bl_RecyclerView = null;
  }
}
