/*
 * Wires an IntegralConfirmActivity to its layout with ButterKnife. The constructor looks up eight
 * views, stores them in the activity's fields, and hooks two clickable views to the activity's
 * onViewClicked(View). Those two views are also kept here so that unbind() can detach their
 * listeners. unbind() may run only once, and afterwards the activity's view fields are null.
 */
package com.yl.wisdom.ui.home.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class IntegralConfirmActivity_ViewBinding implements Unbinder {
  private IntegralConfirmActivity target;

  private View viewRelativeLayout;

  private View viewTvExchange;

  @UiThread
  public IntegralConfirmActivity_ViewBinding(IntegralConfirmActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralConfirmActivity_ViewBinding(final IntegralConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the ID is missing or the view
    // has the wrong type.
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsScore = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'tvGoodsScore'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    viewRelativeLayout = view;
    // Both click targets share one handler, which tells them apart by the View passed in. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    viewTvExchange = view;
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
    IntegralConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind() call hit the exception above.
    this.target = null;

    target.ivGoodsPic = null;
    target.tvGoodsScore = null;
    target.tvGoodsTitle = null;
    target.tvAddressEmpty = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
  }
}
