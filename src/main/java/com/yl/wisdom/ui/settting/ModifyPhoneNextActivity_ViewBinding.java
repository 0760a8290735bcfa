/*
 * Connects ModifyPhoneNextActivity's annotated fields to views under a root view and routes clicks
 * on tv_code and tv_submit to its onViewClicked. The one-argument constructor uses the window's
 * decor view as root. Every lookup throws if its id is missing or has the wrong type, naming the
 * field in the message. unbind nulls all six fields and both listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class ModifyPhoneNextActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNextActivity target;

  /**
   * Stored so unbind can remove the listener attached in the constructor.
   */
  private View tvCodeView;

  private View tvSubmitView;

  @UiThread
  public ModifyPhoneNextActivity_ViewBinding(ModifyPhoneNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNextActivity_ViewBinding(final ModifyPhoneNextActivity target, View source) {
    this.target = target;

    View view;
    target.tvNewPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tvNewPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    // tvCodeTip is only bound as a field and gets no click listener.
    target.tvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tvCodeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCode is looked up between the two clickable views, and lookup order makes no difference to
    // the result.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Clicks reach onViewClicked only through this debouncing wrapper, which ignores clicks
    // arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvNewPhone = null;
    target.etNewPhone = null;
    target.tvCodeTip = null;
    // Once this is null, the activity's timer callbacks skip their text updates because of their
    // null checks.
    target.tvCode = null;
    target.etCode = null;
    target.tvSubmit = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
