/*
 * Stores the bank list view from the given root (the window's decor view by default) on the
 * activity, and unbind clears it again; a second unbind throws.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds BankActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class BankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is how a repeated call is detected.
   */
  private BankActivity target;

  @UiThread
  public BankActivity_ViewBinding(BankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    // Throws when recycler_bank is missing or is not a RecyclerView.
    target.recyclerBank = Utils.findRequiredViewAsType(source, R.id.recycler_bank, "field 'recyclerBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBank = null;
  }
}
