/*
 * Connects three views in the dialog's layout to the dialog's onClick(View) handler, and removes
 * those connections on unbind. The single-argument constructor searches the dialog window's decor
 * view and hands off to the two-argument constructor. unbind may run only once: it clears the
 * target first and then detaches and drops each view.
 */
package com.yl.wisdom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SearchCopyDialog_qx_YLOrder_ViewBinding implements Unbinder {
  private SearchCopyDialog_qx_YLOrder target;

  private View okOnView;
  private View xsView;
  private View okOkView;

  @UiThread
  public SearchCopyDialog_qx_YLOrder_ViewBinding(SearchCopyDialog_qx_YLOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCopyDialog_qx_YLOrder_ViewBinding(final SearchCopyDialog_qx_YLOrder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source; the text names this binding in
    // that error.
    okOnView = Utils.findRequiredView(source, R.id.yl_order_ok_on, "method 'onClick'");
    // The debouncing listener filters out rapid repeated clicks before doClick forwards the view
    // to the dialog.
    okOnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    xsView = Utils.findRequiredView(source, R.id.yl_order_xs, "method 'onClick'");
    xsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    okOkView = Utils.findRequiredView(source, R.id.yl_order_ok_ok, "method 'onClick'");
    okOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is set to null right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    okOnView.setOnClickListener(null);
    okOnView = null;
    xsView.setOnClickListener(null);
    xsView = null;
    okOkView.setOnClickListener(null);
    okOkView = null;
  }
}
