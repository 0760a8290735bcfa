/*
 * Binds DingdanActivity's tab bar and pager fields from the layout and clears them again on
 * unbind. With only the activity given, the window decor view is the lookup root. Both views are
 * required, so a layout lacking either one fails at construction. unbind may run once; a second
 * call throws.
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

public class DingdanActivity_ViewBinding implements Unbinder {
  private DingdanActivity target;

  @UiThread
  public DingdanActivity_ViewBinding(DingdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdanActivity_ViewBinding(DingdanActivity target, View source) {
    this.target = target;

    target.tabDingdan = Utils.findRequiredViewAsType(source, R.id.tab_dingdan, "field 'tabDingdan'", TabLayout.class);
    target.vpDingdan = Utils.findRequiredViewAsType(source, R.id.vp_dingdan, "field 'vpDingdan'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdanActivity target = this.target;
    // Nulling target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDingdan = null;
    target.vpDingdan = null;
  }
}
