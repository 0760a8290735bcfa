/*
 * Connects LeisureGamesActivity's annotated fields to the views in its layout and sends taps on
 * tv_charge to onViewClicked. Each view is looked up by id in the source view, failing if it is
 * absent or of the wrong type. unbind nulls every field, detaches the listener and can succeed
 * only once.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class LeisureGamesActivity_ViewBinding implements Unbinder {
  private LeisureGamesActivity target;

  private View tvChargeView;

  @UiThread
  public LeisureGamesActivity_ViewBinding(LeisureGamesActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeisureGamesActivity_ViewBinding(final LeisureGamesActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvHappyBean = Utils.findRequiredViewAsType(source, R.id.tv_happy_bean, "field 'tvHappyBean'", TextView.class);
    // The field named iv is bound to the view with id iv.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.recyclerGame = Utils.findRequiredViewAsType(source, R.id.recycler_game, "field 'recyclerGame'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    tvChargeView = view;
    // Repeat taps in quick succession are dropped before reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeisureGamesActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvHappyBean = null;
    target.iv = null;
    target.tvUserName = null;
    target.recyclerGame = null;
    target.refreshLayout = null;

    // Detaching the listener stops it holding the activity.
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
  }
}
