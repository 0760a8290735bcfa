/*
 * Connects SpecActivity's view fields to the views in its layout, sends clicks on five views to
 * onViewClicked, and undoes all of this in unbind. Each required lookup fails with a message
 * naming the field or method when the id is missing or the view has the wrong type. The five
 * clicked views are kept in fields only so unbind can detach their listeners.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SpecActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private SpecActivity target;

  /**
   * Click target held so unbind can remove its listener; the same holds for the four fields below.
   */
  private View view7f0807d2;

  private View view7f0807da;

  private View view7f0807d9;

  private View view7f0801d4;

  private View view7f0801d3;

  @UiThread
  public SpecActivity_ViewBinding(SpecActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecActivity_ViewBinding(final SpecActivity target, View source) {
    this.target = target;

    View view;
    target.shopGoodsName = Utils.findRequiredViewAsType(source, R.id.shop_goods_name, "field 'shopGoodsName'", TextView.class);
    target.shopGoodsGg1 = Utils.findRequiredViewAsType(source, R.id.shop_goods_gg_1, "field 'shopGoodsGg1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_goods_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.shopGoodsB = Utils.findRequiredViewAsType(source, R.id.shop_goods_b, "field 'shopGoodsB'", LinearLayout.class);
    target.shopGgXz = Utils.findRequiredViewAsType(source, R.id.shop_gg_xz, "field 'shopGgXz'", RelativeLayout.class);
    target.llGuige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.shop_sp_guige, "field 'shopSpGuige' and method 'onViewClicked'");
    target.shopSpGuige = Utils.castView(view, R.id.shop_sp_guige, "field 'shopSpGuige'", TextView.class);
    view7f0807d2 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_sp_guige_on, "field 'shopSpGuigeOn' and method 'onViewClicked'");
    target.shopSpGuigeOn = Utils.castView(view, R.id.shop_sp_guige_on, "field 'shopSpGuigeOn'", TextView.class);
    view7f0807da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopSpGoodsJg = Utils.findRequiredViewAsType(source, R.id.shop_sp_goods_jg, "field 'shopSpGoodsJg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gg_gwc_jian, "field 'ggGwcJian' and method 'onViewClicked'");
    target.ggGwcJian = Utils.castView(view, R.id.gg_gwc_jian, "field 'ggGwcJian'", ImageView.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ggGwcTv = Utils.findRequiredViewAsType(source, R.id.gg_gwc_tv, "field 'ggGwcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gg_gwc_jia, "field 'ggGwcJia' and method 'onViewClicked'");
    target.ggGwcJia = Utils.castView(view, R.id.gg_gwc_jia, "field 'ggGwcJia'", ImageView.class);
    view7f0801d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopSpAddGwcLL = Utils.findRequiredViewAsType(source, R.id.shop_sp_add_gwc_LL, "field 'shopSpAddGwcLL'", LinearLayout.class);
    // The close view is bound for clicks only and has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.shop_gg_xx_off, "method 'onViewClicked'");
    view7f0807d9 = view;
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
    SpecActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopGoodsName = null;
    target.shopGoodsGg1 = null;
    target.recyclerView = null;
    target.shopGoodsB = null;
    target.shopGgXz = null;
    target.llGuige = null;
    target.tvGuige = null;
    target.shopSpGuige = null;
    target.shopSpGuigeOn = null;
    target.shopSpGoodsJg = null;
    target.ggGwcJian = null;
    target.ggGwcTv = null;
    target.ggGwcJia = null;
    target.shopSpAddGwcLL = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view7f0807d2.setOnClickListener(null);
    view7f0807d2 = null;
    view7f0807da.setOnClickListener(null);
    view7f0807da = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
    view7f0807d9.setOnClickListener(null);
    view7f0807d9 = null;
  }
}
