/*
 * Connects PublishOkActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up both views and attaches the click listener. unbind() later detaches that
 * listener and clears the references, so one instance can be unbound only once.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class PublishOkActivity_ViewBinding implements Unbinder {
  private PublishOkActivity target;

  /**
   * Holds on to the button so that unbind() can remove the click listener it attached.
   */
  private View view7f0900c5;

  @UiThread
  public PublishOkActivity_ViewBinding(PublishOkActivity target) {
    // With no view given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishOkActivity_ViewBinding(final PublishOkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // A required lookup fails with an exception if the layout has no btn_queding. The description
    // string names both the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    view7f0900c5 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked only
    // once.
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
    PublishOkActivity target = this.target;
    // Clearing target first makes a second unbind() call fail fast rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.btnQueding = null;

    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
