/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view, and
 * nulls them again in unbind. findRequiredViewAsType throws if either id is missing or has the
 * wrong type. Clearing target on the first unbind makes a second call throw IllegalStateException.
 */
package com.yl.wisdom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class Quanbujifen_Fragment_ViewBinding implements Unbinder {
  private Quanbujifen_Fragment target;

  @UiThread
  public Quanbujifen_Fragment_ViewBinding(Quanbujifen_Fragment target, View source) {
    this.target = target;

    target.recyclerJifen = Utils.findRequiredViewAsType(source, R.id.recycler_jifen, "field 'recyclerJifen'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Quanbujifen_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerJifen = null;
    target.refreshLayout = null;
  }
}
