/*
 * Fills MyPublishActivity's tab strip and pager fields from the root view and nulls them in
 * unbind. No click handlers are bound, so nothing else needs detaching.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

/**
 * Binds MyPublishActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    // The decor view is the root, so the content view must be set first, or a required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    target.tabPublish = Utils.findRequiredViewAsType(source, R.id.tab_publish, "field 'tabPublish'", TabLayout.class);
    target.vpPublish = Utils.findRequiredViewAsType(source, R.id.vp_publish, "field 'vpPublish'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null on the first call, so any second unbind throws at the line above.
    this.target = null;

    target.tabPublish = null;
    target.vpPublish = null;
  }
}
