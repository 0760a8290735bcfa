/*
 * Binds the activity's back-to-login text view and forwards its clicks, debounced, to
 * onViewClicked. unbind undoes both steps and may run only once: a second call finds target
 * already null and throws.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SetPswSucessActivity_ViewBinding implements Unbinder {
  private SetPswSucessActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after that
   * field has been nulled.
   */
  private View view743;

  @UiThread
  public SetPswSucessActivity_ViewBinding(SetPswSucessActivity target) {
    // The decor view roots the whole window, so the id is searched across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswSucessActivity_ViewBinding(final SetPswSucessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_to_login, "field 'tvBackToLogin' and method 'onViewClicked'");
    target.tvBackToLogin = Utils.castView(view, R.id.tv_back_to_login, "field 'tvBackToLogin'", TextView.class);
    view743 = view;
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
    SetPswSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackToLogin = null;

    view743.setOnClickListener(null);
    view743 = null;
  }
}
