/*
 * Connects YouyuqiActivity's view fields and its click handler to the views under a root view. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * looks up each id and throws if a view is missing or has the wrong type. It gives tv_cancel,
 * btn_jump and btn_jump1 debounced listeners that all call onViewClicked. unbind undoes this
 * exactly once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.yl.wisdom.R;

public class YouyuqiActivity_ViewBinding implements Unbinder {
  private YouyuqiActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View tvCancelView;
  private View btnJumpView;
  private View btnJump1View;

  @UiThread
  public YouyuqiActivity_ViewBinding(YouyuqiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouyuqiActivity_ViewBinding(final YouyuqiActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.recyclerAuth = Utils.findRequiredViewAsType(source, R.id.recycler_auth, "field 'recyclerAuth'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_main_toolbar, "field 'mTitleBar'", TitleBar.class);
    // tv_cancel is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onViewClicked'");
    btnJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump1, "method 'onViewClicked'");
    btnJump1View = view;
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
    YouyuqiActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvStatus = null;
    target.tvOpenTime = null;
    target.recyclerAuth = null;
    target.mTitleBar = null;
    target.tvCancle = null;
    target.parent = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnJumpView.setOnClickListener(null);
    btnJumpView = null;
    btnJump1View.setOnClickListener(null);
    btnJump1View = null;
  }
}
