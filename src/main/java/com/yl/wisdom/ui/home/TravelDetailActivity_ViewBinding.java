/*
 * Connects TravelDetailActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id under the given root, assigns it to the matching field
 * and routes clicks on the back and phone views to onViewClicked. unbind reverses all of that and
 * can run only once, because it clears the target it checks for.
 */
package com.yl.wisdom.ui.home;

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
import com.youth.banner.Banner;

public class TravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and doubles as the marker that bindings are still live.
   */
  private TravelDetailActivity target;

  /**
   * Kept so unbind can detach the click listener again; viewRlPhone serves the same purpose.
   */
  private View viewIvBack;

  private View viewRlPhone;

  @UiThread
  public TravelDetailActivity_ViewBinding(TravelDetailActivity target) {
    // With no explicit root, views are searched in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDetailActivity_ViewBinding(final TravelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent from the
    // layout or the view has another type, so a layout change shows up at bind time rather than as
    // a null later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTravelGap = Utils.findRequiredViewAsType(source, R.id.tv_travel_gap, "field 'tvTravelGap'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSencond = Utils.findRequiredViewAsType(source, R.id.tv_sencond, "field 'tvSencond'", TextView.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'llDao'", LinearLayout.class);
    target.tvTravelTitle = Utils.findRequiredViewAsType(source, R.id.tv_travel_title, "field 'tvTravelTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivTelphone = Utils.findRequiredViewAsType(source, R.id.iv_telphone, "field 'ivTelphone'", ImageView.class);
    target.tvTelphone = Utils.findRequiredViewAsType(source, R.id.tv_telphone, "field 'tvTelphone'", TextView.class);
    target.llReduce = Utils.findRequiredViewAsType(source, R.id.ll_reduce, "field 'llReduce'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    viewRlPhone = view;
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
    TravelDetailActivity target = this.target;
    // A second unbind throws here, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while this activity object is
    // still referenced.
    target.banner = null;
    target.tvTravelGap = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSencond = null;
    target.llDao = null;
    target.tvTravelTitle = null;
    target.tvPrice = null;
    target.ivTelphone = null;
    target.tvTelphone = null;
    target.llReduce = null;
    target.tvDetail = null;

    // Removing the listeners breaks their reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
  }
}
