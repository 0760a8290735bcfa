/*
 * Connects the OK and cancel views of SearchCopyDialog_city to its onClick through ButterKnife
 * debouncing listeners. It keeps each view so that unbind can detach its listener again.
 */
package com.yl.wisdom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SearchCopyDialog_city_ViewBinding implements Unbinder {
  private SearchCopyDialog_city target;

  private View view7f0900fa;

  private View view7f0900f9;

  @UiThread
  public SearchCopyDialog_city_ViewBinding(SearchCopyDialog_city target) {
    // Views are looked up in the dialog window's decor view, so the content view must already be
    // set, or findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCopyDialog_city_ViewBinding(final SearchCopyDialog_city target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.city_d_tv_ok, "method 'onClick'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_d_tv_off, "method 'onClick'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
