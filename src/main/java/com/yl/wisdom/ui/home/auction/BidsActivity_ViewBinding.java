/*
 * Finds the bids RecyclerView in the root view and stores it in BidsActivity.recyclerBids; unbind
 * nulls the field and may be called only once.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds BidsActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class BidsActivity_ViewBinding implements Unbinder {
  private BidsActivity target;

  @UiThread
  public BidsActivity_ViewBinding(BidsActivity target) {
    // The decor view is the root, so the activity's content view must already be set, or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidsActivity_ViewBinding(final BidsActivity target, View source) {
    this.target = target;

    target.recyclerBids = Utils.findRequiredViewAsType(source, R.id.recycler_bids, "field 'recyclerBids'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.recyclerBids = null;
  }
}
