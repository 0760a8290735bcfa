/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with matching ids
 * in the given root, and clears them again on unbind. Lookups fail when a view is missing or has
 * the wrong type.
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

public class GoodAppraiseFragment_ViewBinding implements Unbinder {
  private GoodAppraiseFragment target;

  @UiThread
  public GoodAppraiseFragment_ViewBinding(GoodAppraiseFragment target, View source) {
    this.target = target;

    target.recyclerGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.recycler_goods_appraise, "field 'recyclerGoodsAppraise'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAppraiseFragment target = this.target;
    // Clearing target here means a second unbind call is rejected instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGoodsAppraise = null;
    target.refreshLayout = null;
  }
}
