/*
 * Connects BusinessActivity's annotated fields to the views in its layout and sends taps on
 * img_tuei to the activity's onClick. The constructor looks up each id under the given root,
 * checks its type and assigns it to the target field. unbind reverses this by clearing the same
 * fields and the click listener, and it can run only once.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yl.wisdom.R;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View imgTueiView;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.img_tuei, "field 'imgTuei' and method 'onClick'");
    target.imgTuei = Utils.castView(view, R.id.img_tuei, "field 'imgTuei'", RelativeLayout.class);
    imgTueiView = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup also checks that the view has the field's declared type.
    target.busTvT = Utils.findRequiredViewAsType(source, R.id.bus_tv_T, "field 'busTvT'", TextView.class);
    target.busTvT2 = Utils.findRequiredViewAsType(source, R.id.bus_tv_T2, "field 'busTvT2'", TextView.class);
    target.zdSl = Utils.findRequiredViewAsType(source, R.id.zd_sl, "field 'zdSl'", TextView.class);
    target.zhandianLlR = Utils.findRequiredViewAsType(source, R.id.zhandian_ll_r, "field 'zhandianLlR'", LinearLayout.class);
    target.busMap = Utils.findRequiredViewAsType(source, R.id.bus_map, "field 'busMap'", MapView.class);
    target.zhandianWzName = Utils.findRequiredViewAsType(source, R.id.zhandian_wz_name, "field 'zhandianWzName'", TextView.class);
    target.zhandianJl = Utils.findRequiredViewAsType(source, R.id.zhandian_jl, "field 'zhandianJl'", TextView.class);
    target.zhandianXxdz = Utils.findRequiredViewAsType(source, R.id.zhandian_xxdz, "field 'zhandianXxdz'", TextView.class);
    target.busOkin = Utils.findRequiredViewAsType(source, R.id.bus_okin, "field 'busOkin'", TextView.class);
    target.btnDingwei = Utils.findRequiredViewAsType(source, R.id.btn_dingwei, "field 'btnDingwei'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTuei = null;
    target.busTvT = null;
    target.busTvT2 = null;
    target.zdSl = null;
    target.zhandianLlR = null;
    target.busMap = null;
    target.zhandianWzName = null;
    target.zhandianJl = null;
    target.zhandianXxdz = null;
    target.busOkin = null;
    target.btnDingwei = null;

    // Detaching the listener drops its reference to the activity.
    imgTueiView.setOnClickListener(null);
    imgTueiView = null;
  }
}
