/*
 * Assigns YuanzhuActivity's tab layout and view pager from a root view and throws if either id is
 * missing or has another type. The one-argument constructor uses the window's decor view as the
 * root. unbind clears both fields once.
 */
package com.yl.wisdom.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

public class YuanzhuActivity_ViewBinding implements Unbinder {
  private YuanzhuActivity target;

  @UiThread
  public YuanzhuActivity_ViewBinding(YuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuanzhuActivity_ViewBinding(YuanzhuActivity target, View source) {
    this.target = target;

    target.tabYuanzhu = Utils.findRequiredViewAsType(source, R.id.tab_yuanzhu, "field 'tabYuanzhu'", TabLayout.class);
    target.vpYuanzhu = Utils.findRequiredViewAsType(source, R.id.vp_yuanzhu, "field 'vpYuanzhu'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuanzhuActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabYuanzhu = null;
    target.vpYuanzhu = null;
  }
}
