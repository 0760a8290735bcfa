/*
 * Wires GoodsDetailActivity's views to its layout: the constructor finds thirteen views under a
 * root view and stores them in the activity's fields, then gives five views a debounced click
 * listener that all forward the clicked view to the activity's single onViewClicked. Views that
 * only carry a listener are kept in this class's own fields so that unbind() can still reach them.
 * unbind() must run once; afterwards the activity's view fields are null and the listeners are
 * gone.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.youth.banner.Banner;

/**
 * Binds GoodsDetailActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null here is how unbind() knows the bindings
   * were already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these five holds a view that got a click listener, so unbind() can detach it;
   * rl_choose_spec, add_shopcard and tv_buy have no field in the activity, so this is their only
   * reference.
   */
  private View ivShopView;
  private View tvChooseSpecView;
  private View rlChooseSpecView;
  private View addShopcardView;
  private View tvBuyView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so every id looked up here
    // must exist; parent is kept as a plain View with no cast.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The layout id sp_goods_name feeds the field tvGoodsName; the id and the field name differ.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.sp_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvScanNum = Utils.findRequiredViewAsType(source, R.id.tv_scan_num, "field 'tvScanNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // A view that is both a field and a click target is found once, cast, stored, then given its
    // listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_choose_spec, "field 'tvChooseSpec' and method 'onViewClicked'");
    target.tvChooseSpec = Utils.castView(view, R.id.tv_choose_spec, "field 'tvChooseSpec'", TextView.class);
    tvChooseSpecView = view;
    // The debounced listener drops a click that arrives while an earlier debounced click is still
    // being handled, then hands the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.spGoodsTab = Utils.findRequiredViewAsType(source, R.id.sp_goods_tab, "field 'spGoodsTab'", TabLayout.class);
    target.spGoodsVp = Utils.findRequiredViewAsType(source, R.id.sp_goods_vp, "field 'spGoodsVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberPrice = Utils.findRequiredViewAsType(source, R.id.iv_member_price, "field 'ivMemberPrice'", ImageView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    // No activity field for this view: only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.rl_choose_spec, "method 'onViewClicked'");
    rlChooseSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shopcard, "method 'onViewClicked'");
    addShopcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    tvBuyView = view;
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
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target was nulled first, so a second unbind() throws at the check above before reaching
    // these assignments.
    target.parent = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvScanNum = null;
    target.tvPrice = null;
    target.tvTotalMoney = null;
    target.tvChooseSpec = null;
    target.tvSpec = null;
    target.spGoodsTab = null;
    target.spGoodsVp = null;
    target.ivShop = null;
    target.ivMemberPrice = null;
    target.tvMemberPrice = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener.
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    tvChooseSpecView.setOnClickListener(null);
    tvChooseSpecView = null;
    rlChooseSpecView.setOnClickListener(null);
    rlChooseSpecView = null;
    addShopcardView.setOnClickListener(null);
    addShopcardView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
