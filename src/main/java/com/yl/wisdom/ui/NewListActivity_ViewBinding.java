/*
 * Finds the tab strip and the pager in the given root and assigns them to NewListActivity's
 * fields, checking each view's type. The one-argument constructor uses the activity's decor view
 * as root. unbind() nulls both fields once.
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

/**
 * Binds NewListActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class NewListActivity_ViewBinding implements Unbinder {
  private NewListActivity target;

  @UiThread
  public NewListActivity_ViewBinding(NewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewListActivity_ViewBinding(final NewListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TabLayout, so a
    // mismatched layout fails at bind time.
    target.tabNewlist = Utils.findRequiredViewAsType(source, R.id.tab_newlist, "field 'tabNewlist'", TabLayout.class);
    target.vpNewlist = Utils.findRequiredViewAsType(source, R.id.vp_newlist, "field 'vpNewlist'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewListActivity target = this.target;
    // A repeat unbind() throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNewlist = null;
    target.vpNewlist = null;
  }
}
