/*
 * Connects ChaxunActivity to its layout. It fills the input and list fields and routes taps on the
 * search text to onViewClicked through a debouncing listener. The tapped view is kept in
 * tvChaxunView so unbind() can detach its listener later. unbind() nulls both fields and may run
 * only once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds ChaxunActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class ChaxunActivity_ViewBinding implements Unbinder {
  private ChaxunActivity target;

  /**
   * Held only so unbind() can remove the click listener; the activity has no field for this view.
   */
  private View tvChaxunView;

  @UiThread
  public ChaxunActivity_ViewBinding(ChaxunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaxunActivity_ViewBinding(final ChaxunActivity target, View source) {
    this.target = target;

    View view;
    target.etChaxun = Utils.findRequiredViewAsType(source, R.id.et_chaxun, "field 'etChaxun'", EditText.class);
    target.rlvChaxun = Utils.findRequiredViewAsType(source, R.id.rlv_chaxun, "field 'rlvChaxun'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chaxun, "method 'onViewClicked'");
    tvChaxunView = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // starts one search.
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
    ChaxunActivity target = this.target;
    // A repeat call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChaxun = null;
    target.rlvChaxun = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvChaxunView.setOnClickListener(null);
    tvChaxunView = null;
  }
}
