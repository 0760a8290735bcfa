/*
 * Connects the three buttons of SearchCopyDialog_hb_tx_OK to its onClick through ButterKnife
 * debouncing listeners, which drop rapid repeat taps. It keeps each view so that unbind can remove
 * its listener. A view holds only one click listener, so this binding replaces the listeners the
 * dialog set in onCreate if it runs afterwards.
 */
package com.yl.wisdom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SearchCopyDialog_hb_tx_OK_ViewBinding implements Unbinder {
  private SearchCopyDialog_hb_tx_OK target;

  private View view7f0901c6;

  private View view7f0901cb;

  private View view7f0901c8;

  @UiThread
  public SearchCopyDialog_hb_tx_OK_ViewBinding(SearchCopyDialog_hb_tx_OK target) {
    // The views come from the dialog window's decor view, so the layout must already be set, or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCopyDialog_hb_tx_OK_ViewBinding(final SearchCopyDialog_hb_tx_OK target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hb_ok_ck, "method 'onClick'");
    view7f0901c6 = view;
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
    view = Utils.findRequiredView(source, R.id.hb_ok_lq, "method 'onClick'");
    view7f0901c8 = view;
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
    // Calling unbind a second time throws; after the first call, target and the three views are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
  }
}
