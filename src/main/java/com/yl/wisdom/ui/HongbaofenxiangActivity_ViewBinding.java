/*
 * Binds no fields. It only routes taps on the two red-packet entries to the activity's single
 * onViewClicked, passing along the tapped view so the activity can tell the entries apart. Each
 * view is kept in its own field so unbind() can detach both listeners.
 */
package com.yl.wisdom.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds HongbaofenxiangActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class HongbaofenxiangActivity_ViewBinding implements Unbinder {
  private HongbaofenxiangActivity target;

  private View tvShareHongbaoView;
  private View tvMyHongbaoView;

  @UiThread
  public HongbaofenxiangActivity_ViewBinding(HongbaofenxiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongbaofenxiangActivity_ViewBinding(final HongbaofenxiangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_share_hongbao, "method 'onViewClicked'");
    tvShareHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the activity switches on its id to choose the screen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_hongbao, "method 'onViewClicked'");
    tvMyHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaofenxiangActivity target = this.target;
    // A second unbind() throws, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // With no @BindView fields there is nothing to null on the target; only the two listeners are
    // detached.
    tvShareHongbaoView.setOnClickListener(null);
    tvShareHongbaoView = null;
    tvMyHongbaoView.setOnClickListener(null);
    tvMyHongbaoView = null;
  }
}
