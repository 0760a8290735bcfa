/*
 * Connects a VIPIncrementActivity to its layout. The constructor finds the member-type label and
 * the open-VIP button in the root view, keeps the button, and sends debounced taps to
 * onViewClicked. unbind undoes both and may run only once.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds VIPIncrementActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class VIPIncrementActivity_ViewBinding implements Unbinder {
  private VIPIncrementActivity target;

  private View tvOpenVipView;

  @UiThread
  public VIPIncrementActivity_ViewBinding(VIPIncrementActivity target) {
    // The window's decor view is the root, so this must run after the content view is set; each
    // required lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPIncrementActivity_ViewBinding(final VIPIncrementActivity target, View source) {
    this.target = target;

    View view;
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
    // The button is kept here because the activity has no field for it, yet unbind must reach it
    // to detach the listener.
    tvOpenVipView = view;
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
    VIPIncrementActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberType = null;

    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
