/*
 * Wires a Store_Fragment to its layout: four fields are looked up by ID, and the shop icon is
 * assigned to ivShop and given a debounced click listener that calls onViewClicked.
 */
package com.yl.wisdom.fragment.home_ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class Store_Fragment_ViewBinding implements Unbinder {
  private Store_Fragment target;

  private View ivShopView;

  @UiThread
  public Store_Fragment_ViewBinding(final Store_Fragment target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerviewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerviewGoods'", RecyclerView.class);
    target.recyclerviewTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerview_tuijian, "field 'recyclerviewTuijian'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    // The icon view is kept here so unbind can remove its click listener after the fragment's
    // fields are cleared.
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Store_Fragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.recyclerviewGoods = null;
    target.recyclerviewTuijian = null;
    target.refreshLayout = null;
    target.ivShop = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose view
    // fields are already null.
    ivShopView.setOnClickListener(null);
    ivShopView = null;
  }
}
