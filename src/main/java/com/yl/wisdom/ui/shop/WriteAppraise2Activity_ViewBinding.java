/*
 * Connects WriteAppraise2Activity to its views: it stores the list view found by id into the
 * activity's recyclerAppraise field and gives the submit view a debounced click listener that
 * calls onViewClicked. unbind reverses both steps, clearing the field and the listener. It throws
 * if bindings were already cleared.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class WriteAppraise2Activity_ViewBinding implements Unbinder {
  private WriteAppraise2Activity target;

  private View tvSubmitAppraise;

  @UiThread
  public WriteAppraise2Activity_ViewBinding(WriteAppraise2Activity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteAppraise2Activity_ViewBinding(final WriteAppraise2Activity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the text names the field in that error.
    target.recyclerAppraise = Utils.findRequiredViewAsType(source, R.id.recycler_appraise, "field 'recyclerAppraise'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit_appraise, "method 'onViewClicked'");
    tvSubmitAppraise = view;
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
    WriteAppraise2Activity target = this.target;
    // target is set to null right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAppraise = null;

    tvSubmitAppraise.setOnClickListener(null);
    tvSubmitAppraise = null;
  }
}
