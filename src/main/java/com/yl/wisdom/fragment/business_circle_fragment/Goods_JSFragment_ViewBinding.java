/*
 * Fills the appraisal fragment's list and refresh layout from an inflated layout, and sets both
 * back to null on unbind. After that, callbacks that check for null skip them.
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

public class Goods_JSFragment_ViewBinding implements Unbinder {
  private Goods_JSFragment target;

  @UiThread
  public Goods_JSFragment_ViewBinding(Goods_JSFragment target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the id is missing or the view has another type.
    target.recyclerGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.recycler_goods_appraise, "field 'recyclerGoodsAppraise'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Goods_JSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind fail with IllegalStateException rather
    // than silently doing nothing.
    this.target = null;

    target.recyclerGoodsAppraise = null;
    target.refreshLayout = null;
  }
}
