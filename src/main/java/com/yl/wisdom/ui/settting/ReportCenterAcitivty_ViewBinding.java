/*
 * Binds ReportCenterAcitivty's description field and routes taps on the submit view to its
 * no-argument onViewClicked. unbind undoes both and may run only once.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class ReportCenterAcitivty_ViewBinding implements Unbinder {
  private ReportCenterAcitivty target;

  private View tvSubmitView;

  @UiThread
  public ReportCenterAcitivty_ViewBinding(ReportCenterAcitivty acitivty) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(acitivty, acitivty.getWindow().getDecorView());
  }

  @UiThread
  public ReportCenterAcitivty_ViewBinding(final ReportCenterAcitivty target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if et_description is missing or is not an EditText.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    ReportCenterAcitivty target = this.target;
    // A second unbind throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescription = null;

    // Removing the listener stops the submit view from keeping the activity reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
