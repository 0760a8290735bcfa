/*
 * Attaches the apply button's click to TenantsActivity.onViewClicked when constructed and detaches
 * it in unbind(). No view field is set on the activity, so the binder keeps its own reference to
 * the button.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds TenantsActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class TenantsActivity_ViewBinding implements Unbinder {
  private TenantsActivity target;

  private View tvTenantsApplyView;

  @UiThread
  public TenantsActivity_ViewBinding(TenantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantsActivity_ViewBinding(final TenantsActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because the activity has no field for this view; a
    // missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_tenants_apply, "method 'onViewClicked'");
    tvTenantsApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantsActivity target = this.target;
    // unbind() works only once; the null target marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    tvTenantsApplyView.setOnClickListener(null);
    tvTenantsApplyView = null;
  }
}
