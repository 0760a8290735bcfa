/*
 * Wires CheckPayTypeActivity's layout views into its fields and routes clicks on seven views to
 * its onViewClicked. The constructor looks up each view by id, fails if a required one is absent
 * or of the wrong type, and keeps the clickable views so unbind can detach their listeners later.
 * unbind may run only once; it clears the activity's view fields and listeners and drops its own
 * references.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class CheckPayTypeActivity_ViewBinding implements Unbinder {
  private CheckPayTypeActivity target;

  /**
   * Kept so unbind can remove the click listeners; iv_close and iv_to_charge have no field in the
   * activity, so these are the only references to them here.
   */
  private View rlYueView;
  private View rlLingView;
  private View rlWeiView;
  private View rlZhifubaoView;
  private View tvPayView;
  private View ivCloseView;
  private View ivToChargeView;

  @UiThread
  public CheckPayTypeActivity_ViewBinding(CheckPayTypeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPayTypeActivity_ViewBinding(final CheckPayTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not an ImageView, so a
    // layout change to these ids shows up as a failure while binding rather than as a null field
    // later.
    target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_radio_1, "field 'ivYue'", ImageView.class);
    target.ivLing = Utils.findRequiredViewAsType(source, R.id.iv_radio_2, "field 'ivLing'", ImageView.class);
    target.ivWei = Utils.findRequiredViewAsType(source, R.id.iv_radio_3, "field 'ivWei'", ImageView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_radio_4, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yue, "field 'rlYue' and method 'onViewClicked'");
    target.rlYue = Utils.castView(view, R.id.rl_yue, "field 'rlYue'", RelativeLayout.class);
    rlYueView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap cannot run onViewClicked twice and, for example, finish with
    // two results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ling, "field 'rlLing' and method 'onViewClicked'");
    target.rlLing = Utils.castView(view, R.id.rl_ling, "field 'rlLing'", RelativeLayout.class);
    rlLingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wei, "field 'rlWei' and method 'onViewClicked'");
    target.rlWei = Utils.castView(view, R.id.rl_wei, "field 'rlWei'", RelativeLayout.class);
    rlWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvLing = Utils.findRequiredViewAsType(source, R.id.tv_ling, "field 'tvLing'", TextView.class);
    target.tvMemberTip = Utils.findRequiredViewAsType(source, R.id.tv_member_tip, "field 'tvMemberTip'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_charge, "method 'onViewClicked'");
    ivToChargeView = view;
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
    CheckPayTypeActivity target = this.target;
    // A second call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYue = null;
    target.ivLing = null;
    target.ivWei = null;
    target.ivZhifubao = null;
    target.rlYue = null;
    target.rlLing = null;
    target.rlWei = null;
    target.rlZhifubao = null;
    target.tvPay = null;
    target.tvYue = null;
    target.tvLing = null;
    target.tvMemberTip = null;
    target.tv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    rlYueView.setOnClickListener(null);
    rlYueView = null;
    rlLingView.setOnClickListener(null);
    rlLingView = null;
    rlWeiView.setOnClickListener(null);
    rlWeiView = null;
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivToChargeView.setOnClickListener(null);
    ivToChargeView = null;
  }
}
