/*
 * Connects the OK and close views of SearchCopyDialog_hb_tx to its onClick through ButterKnife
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

public class SearchCopyDialog_hb_tx_ViewBinding implements Unbinder {
  private SearchCopyDialog_hb_tx target;

  private View view7f0901cc;

  private View view7f0901cb;

  @UiThread
  public SearchCopyDialog_hb_tx_ViewBinding(SearchCopyDialog_hb_tx target) {
    // Views are looked up in the window's decor view, so the hongbaotixian layout must be set
    // first, or findRequiredView throws for a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCopyDialog_hb_tx_ViewBinding(final SearchCopyDialog_hb_tx target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hb_tx_ok, "method 'onClick'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hb_tx_off, "method 'onClick'");
    view7f0901cb = view;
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

    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
  }
}
