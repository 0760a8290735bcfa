/*
 * Connects ExpressCompanyActivity to its layout: the constructor looks up the recycler_express
 * list under a root view and stores it in the activity's recyclerExpress field, and unbind()
 * clears that field again. The binding holds the activity until unbind(), which may run only once.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds ExpressCompanyActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class ExpressCompanyActivity_ViewBinding implements Unbinder {
  private ExpressCompanyActivity target;

  @UiThread
  public ExpressCompanyActivity_ViewBinding(ExpressCompanyActivity target) {
    // Uses the window's decor view as the search root, so it works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressCompanyActivity_ViewBinding(final ExpressCompanyActivity target, View source) {
    this.target = target;

    target.recyclerExpress = Utils.findRequiredViewAsType(source, R.id.recycler_express, "field 'recyclerExpress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerExpress = null;
  }
}
