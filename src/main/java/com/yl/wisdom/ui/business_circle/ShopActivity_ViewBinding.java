/*
 * Connects ShopActivity's view fields to the views in its layout and sends taps on two of them,
 * shopGwc and shopGwcXd, to the activity's onViewClicked. The constructor resolves each id under a
 * source view (the decor view by default), checks and casts it to the field's type, and assigns it
 * to the activity. Only the two clickable views are also stored here, so that unbind can later
 * detach their listeners. unbind nulls all bound fields and both listeners, and it throws if it is
 * called a second time. Any id missing from the layout, or bound to a view of another type, makes
 * construction throw.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;
import com.youth.banner.Banner;

/**
 * Holds the activity reference plus the two clickable views; every other binding lives only in the
 * activity's fields.
 */
public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Saved so unbind can clear this view's listener after the activity field shopGwc has been
   * nulled.
   */
  private View shopGwcClickView;

  /**
   * Saved for the same reason for the shopGwcXd view.
   */
  private View shopGwcXdClickView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view, so the activity must have called setContentView before this
    // object is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Banner is a third-party view; the cast fails if the layout uses a different class for
    // shop_banner.
    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shopBanner'", Banner.class);
    target.shopPf = Utils.findRequiredViewAsType(source, R.id.shop_pf, "field 'shopPf'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Despite its field name, this binding requires the shop_NestedScrollView id to be a
    // RelativeLayout; a NestedScrollView there would throw.
    target.shopNestedScrollView = Utils.findRequiredViewAsType(source, R.id.shop_NestedScrollView, "field 'shopNestedScrollView'", RelativeLayout.class);
    target.shopCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.shop_CoordinatorLayout, "field 'shopCoordinatorLayout'", CoordinatorLayout.class);
    // The description names both the field and the method, so a missing view reports which click
    // handler could not be wired.
    view = Utils.findRequiredView(source, R.id.shop_gwc, "field 'shopGwc' and method 'onViewClicked'");
    target.shopGwc = Utils.castView(view, R.id.shop_gwc, "field 'shopGwc'", RelativeLayout.class);
    shopGwcClickView = view;
    // Debouncing drops rapid repeat taps, so a burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share onViewClicked, which must branch on the clicked view to tell
        // them apart.
        target.onViewClicked(clicked);
      }
    });
    target.shopGwcIV = Utils.findRequiredViewAsType(source, R.id.shop_gwc_iv, "field 'shopGwcIV'", ImageView.class);
    target.getShopDeta = Utils.findRequiredViewAsType(source, R.id.get_shop_Deta, "field 'getShopDeta'", TextView.class);
    target.shopDetaLoog = Utils.findRequiredViewAsType(source, R.id.shop_deta_loog, "field 'shopDetaLoog'", ImageView.class);
    target.shopDetaName = Utils.findRequiredViewAsType(source, R.id.shop_deta_name, "field 'shopDetaName'", TextView.class);
    target.shopDetaJl = Utils.findRequiredViewAsType(source, R.id.shop_deta_jl, "field 'shopDetaJl'", TextView.class);
    target.shopDetaJf = Utils.findRequiredViewAsType(source, R.id.shop_deta_jf, "field 'shopDetaJf'", TextView.class);
    target.shopB = Utils.findRequiredViewAsType(source, R.id.shop_b, "field 'shopB'", RelativeLayout.class);
    target.shopLb = Utils.findRequiredViewAsType(source, R.id.shop_lb, "field 'shopLb'", RecyclerView.class);
    target.shopSpDeta = Utils.findRequiredViewAsType(source, R.id.shop_sp_deta, "field 'shopSpDeta'", RecyclerView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.shopGwcSl1 = Utils.findRequiredViewAsType(source, R.id.shop_gwc_sl_1, "field 'shopGwcSl1'", TextView.class);
    target.shopGwcSl2 = Utils.findRequiredViewAsType(source, R.id.shop_gwc_sl_2, "field 'shopGwcSl2'", TextView.class);
    target.shopGwcJg = Utils.findRequiredViewAsType(source, R.id.shop_gwc_jg, "field 'shopGwcJg'", TextView.class);
    target.shopGwcPs = Utils.findRequiredViewAsType(source, R.id.shop_gwc_ps, "field 'shopGwcPs'", TextView.class);
    // Second and last clickable binding; it requires the view to be a TextView before attaching
    // the listener.
    view = Utils.findRequiredView(source, R.id.shop_gwc_xd, "field 'shopGwcXd' and method 'onViewClicked'");
    target.shopGwcXd = Utils.castView(view, R.id.shop_gwc_xd, "field 'shopGwcXd'", TextView.class);
    shopGwcXdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Same handler as for shopGwc; the clicked argument is the only way to tell the two apart.
        target.onViewClicked(clicked);
      }
    });
    target.shopGwcQs = Utils.findRequiredViewAsType(source, R.id.shop_gwc_qs, "field 'shopGwcQs'", TextView.class);
    target.shopGwcsl = Utils.findRequiredViewAsType(source, R.id.shop_gwcsl, "field 'shopGwcsl'", TextView.class);
    target.shopGwcSlB = Utils.findRequiredViewAsType(source, R.id.shop_gwc_sl_b, "field 'shopGwcSlB'", TextView.class);
    target.shopGwcRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_gwc_RecyclerView, "field 'shopGwcRecyclerView'", RecyclerView.class);
    target.ivDianhua = Utils.findRequiredViewAsType(source, R.id.iv_dianhua, "field 'ivDianhua'", ImageView.class);
    target.shopGwcRelativeLayout = Utils.findRequiredViewAsType(source, R.id.shop_gwc_RelativeLayout, "field 'shopGwcRelativeLayout'", RelativeLayout.class);
    target.OFFGWC = Utils.findRequiredViewAsType(source, R.id.OFF_GWC, "field 'OFFGWC'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so any View subclass satisfies this field.
    target.shopGwcRecyclerViewView = Utils.findRequiredView(source, R.id.shop_gwc_RecyclerView_View, "field 'shopGwcRecyclerViewView'");
    target.shopDeta1 = Utils.findRequiredViewAsType(source, R.id.shop_deta_1, "field 'shopDeta1'", ImageView.class);
    target.shopDeta1Tv = Utils.findRequiredViewAsType(source, R.id.shop_deta_1_tv, "field 'shopDeta1Tv'", TextView.class);
    target.shopDetaTv1 = Utils.findRequiredViewAsType(source, R.id.shop_deta_tv_1, "field 'shopDetaTv1'", TextView.class);
    target.shopDetaDianhua = Utils.findRequiredViewAsType(source, R.id.shop_deta_dianhua, "field 'shopDetaDianhua'", ImageView.class);
    target.shopDeta2 = Utils.findRequiredViewAsType(source, R.id.shop_deta_2, "field 'shopDeta2'", ImageView.class);
    target.shopDeta2Tv = Utils.findRequiredViewAsType(source, R.id.shop_deta_2_tv, "field 'shopDeta2Tv'", TextView.class);
    // This field requires a RelativeLayout even though its neighbours of the same pattern are
    // TextViews.
    target.shopDetaTv2 = Utils.findRequiredViewAsType(source, R.id.shop_deta_tv_2, "field 'shopDetaTv2'", RelativeLayout.class);
    target.shopDeta3 = Utils.findRequiredViewAsType(source, R.id.shop_deta_3, "field 'shopDeta3'", ImageView.class);
    target.shopDeta3Tv = Utils.findRequiredViewAsType(source, R.id.shop_deta_3_tv, "field 'shopDeta3Tv'", TextView.class);
    target.shopDetaTv3 = Utils.findRequiredViewAsType(source, R.id.shop_deta_tv_3, "field 'shopDetaTv3'", TextView.class);
    target.shopDeta4 = Utils.findRequiredViewAsType(source, R.id.shop_deta_4, "field 'shopDeta4'", ImageView.class);
    target.shopDeta4Tv = Utils.findRequiredViewAsType(source, R.id.shop_deta_4_tv, "field 'shopDeta4Tv'", TextView.class);
    target.shopDetaTv4 = Utils.findRequiredViewAsType(source, R.id.shop_deta_tv_4, "field 'shopDetaTv4'", TextView.class);
    target.shopDeta5 = Utils.findRequiredViewAsType(source, R.id.shop_deta_5, "field 'shopDeta5'", ImageView.class);
    target.shopDetaTv5 = Utils.findRequiredViewAsType(source, R.id.shop_deta_tv_5, "field 'shopDetaTv5'", TextView.class);
    target.shopDetaTvB = Utils.findRequiredViewAsType(source, R.id.shop_deta_tv_b, "field 'shopDetaTvB'", TextView.class);
    target.shopFIv = Utils.findRequiredViewAsType(source, R.id.shop_f_iv, "field 'shopFIv'", LinearLayout.class);
    // This id, unlike shop_NestedScrollView above, is checked against NestedScrollView.
    target.shopDetaNestedScrollView = Utils.findRequiredViewAsType(source, R.id.shop_deta_NestedScrollView, "field 'shopDetaNestedScrollView'", NestedScrollView.class);
    target.shopTvDianhua = Utils.findRequiredViewAsType(source, R.id.shop_tv_dianhua, "field 'shopTvDianhua'", TextView.class);
    // Refresh layout is only bound here; listeners for pull or load are attached elsewhere.
    target.ShopSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Shop_SmartRefreshLayout, "field 'ShopSmartRefreshLayout'", SmartRefreshLayout.class);
    target.shopSpDetaTv = Utils.findRequiredViewAsType(source, R.id.shop_sp_deta_tv, "field 'shopSpDetaTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A repeat unbind throws here instead of failing later on the already nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the object counts as unbound from this point on.
    this.target = null;

    // Every field set in the constructor is nulled, including the plain View
    // shopGwcRecyclerViewView; activity code touching these after unbind sees null.
    target.shopBanner = null;
    target.shopPf = null;
    target.appbar = null;
    target.shopNestedScrollView = null;
    target.shopCoordinatorLayout = null;
    target.shopGwc = null;
    target.shopGwcIV = null;
    target.getShopDeta = null;
    target.shopDetaLoog = null;
    target.shopDetaName = null;
    target.shopDetaJl = null;
    target.shopDetaJf = null;
    target.shopB = null;
    target.shopLb = null;
    target.shopSpDeta = null;
    target.llLayout = null;
    target.shopGwcSl1 = null;
    target.shopGwcSl2 = null;
    target.shopGwcJg = null;
    target.shopGwcPs = null;
    target.shopGwcXd = null;
    target.shopGwcQs = null;
    target.shopGwcsl = null;
    target.shopGwcSlB = null;
    target.shopGwcRecyclerView = null;
    target.ivDianhua = null;
    target.shopGwcRelativeLayout = null;
    target.OFFGWC = null;
    target.shopGwcRecyclerViewView = null;
    target.shopDeta1 = null;
    target.shopDeta1Tv = null;
    target.shopDetaTv1 = null;
    target.shopDetaDianhua = null;
    target.shopDeta2 = null;
    target.shopDeta2Tv = null;
    target.shopDetaTv2 = null;
    target.shopDeta3 = null;
    target.shopDeta3Tv = null;
    target.shopDetaTv3 = null;
    target.shopDeta4 = null;
    target.shopDeta4Tv = null;
    target.shopDetaTv4 = null;
    target.shopDeta5 = null;
    target.shopDetaTv5 = null;
    target.shopDetaTvB = null;
    target.shopFIv = null;
    target.shopDetaNestedScrollView = null;
    target.shopTvDianhua = null;
    target.ShopSmartRefreshLayout = null;
    target.shopSpDetaTv = null;

    // Done after the field nulling, through the two saved references, because the activity's own
    // shopGwc and shopGwcXd are already null.
    shopGwcClickView.setOnClickListener(null);
    shopGwcClickView = null;
    shopGwcXdClickView.setOnClickListener(null);
    shopGwcXdClickView = null;
  }
}
