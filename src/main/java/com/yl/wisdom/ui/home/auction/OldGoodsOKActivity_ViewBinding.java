/*
 * Fills OldGoodsOKActivity's state and message labels from the root view and sends debounced taps
 * on the confirm button to onViewClicked. The button is kept in tvOldOkSureView, because the
 * activity has no field for it. unbind nulls both label fields, detaches the listener and throws
 * if called again.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds OldGoodsOKActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class OldGoodsOKActivity_ViewBinding implements Unbinder {
  private OldGoodsOKActivity target;

  /**
   * Holds the confirm button only so unbind can remove its listener.
   */
  private View tvOldOkSureView;

  @UiThread
  public OldGoodsOKActivity_ViewBinding(OldGoodsOKActivity target) {
    // The decor view is the root, so this must run after the content view is set; a missing id
    // makes its lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldGoodsOKActivity_ViewBinding(final OldGoodsOKActivity target, View source) {
    this.target = target;

    View view;
    target.tvOldOkState = Utils.findRequiredViewAsType(source, R.id.tv_old_ok_state, "field 'tvOldOkState'", TextView.class);
    target.tvOldOkText = Utils.findRequiredViewAsType(source, R.id.tv_old_ok_text, "field 'tvOldOkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_old_ok_sure, "method 'onViewClicked'");
    tvOldOkSureView = view;
    // Debouncing keeps a fast double tap from calling onViewClicked, and so finish, twice.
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
    OldGoodsOKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvOldOkState = null;
    target.tvOldOkText = null;

    tvOldOkSureView.setOnClickListener(null);
    tvOldOkSureView = null;
  }
}
