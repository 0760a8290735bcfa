/*
 * Fills the activity's money view field from a root view and later clears it; the binding holds
 * the activity between those two calls.
 */
package com.yl.wisdom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds GXgetMActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class GXgetMActivity_ViewBinding implements Unbinder {
  private GXgetMActivity target;

  @UiThread
  public GXgetMActivity_ViewBinding(GXgetMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GXgetMActivity_ViewBinding(final GXgetMActivity target, View source) {
    this.target = target;

    // Throws when tv_gx_money is absent from the root or is not a TextView.
    target.tvGxMoney = Utils.findRequiredViewAsType(source, R.id.tv_gx_money, "field 'tvGxMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GXgetMActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGxMoney = null;
  }
}
