/*
 * Finds eight views in the given root and stores them on the activity. It then gives each of five
 * clickable rows a debounced listener, and all five call the same onViewClicked with the clicked
 * view, so the handler has to tell the rows apart by view id. The row views are kept here rather
 * than on the activity, so unbind can detach their listeners after nulling the activity's fields.
 * A second unbind throws.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds ModifyInfoActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {
  private ModifyInfoActivity target;

  /**
   * Click-only rows, held so unbind can clear their listeners; none of them is a field of the
   * activity.
   */
  private View rlChangeIconView;
  private View rlNicknameView;
  private View rlChangePhoneView;
  private View rlGenderView;
  private View rlServiceSiteView;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row in turn; each row's own field keeps its reference.
    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGenger = Utils.findRequiredViewAsType(source, R.id.tv_genger, "field 'tvGenger'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivOpen1 = Utils.findRequiredViewAsType(source, R.id.iv_open1, "field 'ivOpen1'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvServiceSite = Utils.findRequiredViewAsType(source, R.id.tv_service_site, "field 'tvServiceSite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_icon, "method 'onViewClicked'");
    rlChangeIconView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run,
    // across all the rows, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked row itself, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onViewClicked'");
    rlChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_site, "method 'onViewClicked'");
    rlServiceSiteView = view;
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
    // Read into a local first so the field can be nulled before the clean-up runs.
    ModifyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvGenger = null;
    target.ivIcon = null;
    target.ivOpen1 = null;
    target.tvAddress = null;
    target.tvServiceSite = null;

    // Each listener holds the activity through the captured target; clearing them lets go of it.
    rlChangeIconView.setOnClickListener(null);
    rlChangeIconView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlServiceSiteView.setOnClickListener(null);
    rlServiceSiteView = null;
  }
}
