/*
 * Connects TishiActivity's tip text and confirm button to views found by id in a root view, and
 * sends button taps to onViewClicked. A required view that is missing fails at once with the
 * quoted field name.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds TishiActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class TishiActivity_ViewBinding implements Unbinder {
  private TishiActivity target;

  private View btnQuedingView;

  @UiThread
  public TishiActivity_ViewBinding(TishiActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TishiActivity_ViewBinding(final TishiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    // Kept here so unbind can detach the listener after the activity's field is nulled.
    btnQuedingView = view;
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
    TishiActivity target = this.target;
    // Bindings are cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.btnQueding = null;

    btnQuedingView.setOnClickListener(null);
    btnQuedingView = null;
  }
}
