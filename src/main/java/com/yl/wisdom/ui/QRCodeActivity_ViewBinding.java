/*
 * Binds QRCodeActivity's six display fields to views found by id under a root view, and sends
 * clicks on the ll_copy view to the activity's onViewClicked. The constructor does every lookup
 * and attaches the listener at once. unbind reverses that and can run only once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * No activity field holds this view, so it is kept here for unbind to detach its listener.
   */
  private View viewLlCopy;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // With no root given, lookups search the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    target.tvMycode = Utils.findRequiredViewAsType(source, R.id.tv_mycode, "field 'tvMycode'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    viewLlCopy = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onViewClicked once.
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
    QRCodeActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMycode = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvCategory = null;
    target.ivCode = null;
    target.tvCopy = null;

    viewLlCopy.setOnClickListener(null);
    viewLlCopy = null;
  }
}
