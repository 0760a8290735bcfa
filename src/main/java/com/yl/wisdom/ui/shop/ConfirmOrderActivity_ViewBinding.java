/*
 * Binds the order screen's address, goods and totals views onto the activity and sends clicks on
 * four views to one onViewClicked(View). Two of those views, rl_address and tv_address_empty, are
 * also activity fields, so each is found once, cast, stored and given a listener. The other two
 * clickable views are kept only here. unbind nulls the eleven fields and then detaches all four
 * listeners; a second call throws.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds ConfirmOrderActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Clickable views kept for unbind; relativeLayout and tv_submit have no field on the activity.
   */
  private View relativeLayoutView;
  private View rlAddressView;
  private View tvSubmitView;
  private View tvAddressEmptyView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Found first as a plain View for the listener, then cast separately for the field; the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    // castView throws if rl_address is not a RelativeLayout.
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as rl_address; both address views reach the same handler, which has to tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_address_empty, "field 'tvAddressEmpty' and method 'onViewClicked'");
    target.tvAddressEmpty = Utils.castView(view, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
    tvAddressEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Found by id only, with no type check, because it is used just for its click.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    ConfirmOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlAddress = null;
    target.tvAddressEmpty = null;
    target.recyclerGoods = null;
    target.tvShopName = null;
    target.tvExpressMoney = null;
    target.tvTotal = null;
    target.tvGoodsNum = null;
    target.tvTotalMoney = null;

    // Each listener holds the activity through the captured target, so detaching them lets go of
    // it.
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAddressEmptyView.setOnClickListener(null);
    tvAddressEmptyView = null;
  }
}
