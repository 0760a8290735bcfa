/*
 * Connects ChanpingActivity's single list field to its layout and releases it again. The
 * one-argument constructor searches the activity's decor view. unbind() nulls the field so the
 * activity no longer holds the view, and it may run only once.
 */
package com.yl.wisdom.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds ChanpingActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class ChanpingActivity_ViewBinding implements Unbinder {
  private ChanpingActivity target;

  @UiThread
  public ChanpingActivity_ViewBinding(ChanpingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChanpingActivity_ViewBinding(final ChanpingActivity target, View source) {
    this.target = target;

    target.recyclerChanping = Utils.findRequiredViewAsType(source, R.id.recycler_chanping, "field 'recyclerChanping'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanpingActivity target = this.target;
    // A second unbind() throws here, because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChanping = null;
  }
}
