/*
 * Binds SetPayPswActivity's five fields from its layout and sends taps on both the code view and
 * the next-step view to the same onViewClicked, which tells them apart by id. unbind clears the
 * fields and both listeners, and it can be called only once.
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

public class SetPayPswActivity_ViewBinding implements Unbinder {
  private SetPayPswActivity target;

  private View tvCodeView;

  private View tvNextStepView;

  @UiThread
  public SetPayPswActivity_ViewBinding(SetPayPswActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPswActivity_ViewBinding(final SetPayPswActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoSet = Utils.findRequiredViewAsType(source, R.id.tv_no_set, "field 'tvNoSet'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is both a field and a click target, so it is looked up once as a plain View and kept
    // for the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the view is not a TextView.
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view on, because the activity switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    tvNextStepView = view;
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
    SetPayPswActivity target = this.target;
    // Nulling the target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoSet = null;
    target.tvSet = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvTip = null;

    // Both listeners are removed, so neither view keeps the activity reachable after unbind.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
