/*
 * Links the activity's list and refresh-layout fields to views found by id under a root view,
 * which is the window's decor view by default, and sets both fields to null again on unbind.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class AfterSelaServiceActivity_ViewBinding implements Unbinder {
  private AfterSelaServiceActivity target;

  @UiThread
  public AfterSelaServiceActivity_ViewBinding(AfterSelaServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSelaServiceActivity_ViewBinding(AfterSelaServiceActivity target, View source) {
    this.target = target;

    // The view is required: lookup fails if the id is missing or the view has another type, and
    // the quoted field name goes into the error message.
    target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSelaServiceActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerService = null;
    target.mRefreshLayout = null;
  }
}
