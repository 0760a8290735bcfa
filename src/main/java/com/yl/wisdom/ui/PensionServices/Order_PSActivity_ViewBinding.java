/*
 * Binds the order list screen's tab strip and pager to an Order_PSActivity's fields, and clears
 * both fields on unbind. The one-argument constructor searches the activity's decor view. A
 * missing or mistyped view makes construction throw, and a second unbind throws
 * IllegalStateException.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

public class Order_PSActivity_ViewBinding implements Unbinder {
  private Order_PSActivity target;

  @UiThread
  public Order_PSActivity_ViewBinding(Order_PSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_PSActivity_ViewBinding(Order_PSActivity target, View source) {
    this.target = target;

    target.orderPsTabLayout = Utils.findRequiredViewAsType(source, R.id.order_ps_TabLayout, "field 'orderPsTabLayout'", TabLayout.class);
    target.orderPsViewPager = Utils.findRequiredViewAsType(source, R.id.order_ps_ViewPager, "field 'orderPsViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_PSActivity target = this.target;
    // target doubles as the still-bound flag, so unbind works only once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPsTabLayout = null;
    target.orderPsViewPager = null;
  }
}
