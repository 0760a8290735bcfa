/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view, and
 * nulls them again in unbind. findRequiredViewAsType throws if either id is missing or has the
 * wrong type. The first unbind clears target, so a second call throws IllegalStateException.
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

public class Lingqu_Fragment_ViewBinding implements Unbinder {
  private Lingqu_Fragment target;

  @UiThread
  public Lingqu_Fragment_ViewBinding(Lingqu_Fragment target, View source) {
    this.target = target;

    target.recyclerHongbao = Utils.findRequiredViewAsType(source, R.id.recycler_hongbao, "field 'recyclerHongbao'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lingqu_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHongbao = null;
    target.refreshLayout = null;
  }
}
