/*
 * Finds the TabLayout and ViewPager of Order_SqActivity under the given root, stores them on the
 * activity and clears both in unbind. A missing id or a wrong view class throws during
 * construction.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

public class Order_SqActivity_ViewBinding implements Unbinder {
  private Order_SqActivity target;

  @UiThread
  public Order_SqActivity_ViewBinding(Order_SqActivity target) {
    // The window's decor view is the default root, so these ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_SqActivity_ViewBinding(Order_SqActivity target, View source) {
    this.target = target;

    target.orderSqTabLayout = Utils.findRequiredViewAsType(source, R.id.order_sq_TabLayout, "field 'orderSqTabLayout'", TabLayout.class);
    target.orderSqViewPager = Utils.findRequiredViewAsType(source, R.id.order_sq_ViewPager, "field 'orderSqViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_SqActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSqTabLayout = null;
    target.orderSqViewPager = null;
  }
}
