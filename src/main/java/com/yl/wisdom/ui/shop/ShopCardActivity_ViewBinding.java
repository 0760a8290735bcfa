/*
 * Connects ShopCardActivity's annotated fields to views found by id under a root view and routes
 * clicks on the checkout, delete and select-all views to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the root. unbind clears the fields and
 * listeners, and may be called only once.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class ShopCardActivity_ViewBinding implements Unbinder {
  private ShopCardActivity target;

  private View tvSellteView;

  private View tvDeleteView;

  private View llCheckAllView;

  @UiThread
  public ShopCardActivity_ViewBinding(ShopCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCardActivity_ViewBinding(final ShopCardActivity target, View source) {
    // Kept so unbind can reach the activity; it is nulled there, which marks the binding as
    // cleared.
    this.target = target;

    View view;
    // A required lookup fails with this description if the id is absent from the layout; the same
    // view gets both the field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_sellte, "field 'tvSellte' and method 'onViewClicked'");
    target.tvSellte = Utils.castView(view, R.id.tv_sellte, "field 'tvSellte'", TextView.class);
    tvSellteView = view;
    // Debounced, so a rapid second tap on any bound view is dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerShopcard = Utils.findRequiredViewAsType(source, R.id.recycler_shopcard, "field 'recyclerShopcard'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llJiesuan = Utils.findRequiredViewAsType(source, R.id.ll_jiesuan, "field 'llJiesuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    // The select-all row has no field; it is kept only in llCheckAllView so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.ll_check_all, "method 'onViewClicked'");
    llCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCardActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSellte = null;
    target.tvTotal = null;
    target.recyclerShopcard = null;
    target.refreshLayout = null;
    target.llJiesuan = null;
    target.tvDelete = null;
    target.ivCheckAll = null;

    // Detaching the listeners stops the views from holding the activity through the click
    // callbacks.
    tvSellteView.setOnClickListener(null);
    tvSellteView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llCheckAllView.setOnClickListener(null);
    llCheckAllView = null;
  }
}
