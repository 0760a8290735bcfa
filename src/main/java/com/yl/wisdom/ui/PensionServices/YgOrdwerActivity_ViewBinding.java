/*
 * Binds the views of YgOrdwerActivity by id and releases them again. The activity's
 * ButterKnife.bind call creates this binder, and unbind clears the fields.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class YgOrdwerActivity_ViewBinding implements Unbinder {
  private YgOrdwerActivity target;

  @UiThread
  public YgOrdwerActivity_ViewBinding(YgOrdwerActivity target) {
    // With no source view given, the lookups run against the window's decor view, which holds the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YgOrdwerActivity_ViewBinding(YgOrdwerActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type. The string in
    // each call names the field for the error raised when a view is missing or has another type.
    target.ygorderTv1 = Utils.findRequiredViewAsType(source, R.id.ygorder_tv_1, "field 'ygorderTv1'", TextView.class);
    target.ygorderR1 = Utils.findRequiredViewAsType(source, R.id.ygorder_r_1, "field 'ygorderR1'", RelativeLayout.class);
    target.ygorderTv2 = Utils.findRequiredViewAsType(source, R.id.ygorder_tv_2, "field 'ygorderTv2'", TextView.class);
    target.ygorderR2 = Utils.findRequiredViewAsType(source, R.id.ygorder_r_2, "field 'ygorderR2'", RelativeLayout.class);
    target.ygorderRecyclerView = Utils.findRequiredViewAsType(source, R.id.ygorder_RecyclerView, "field 'ygorderRecyclerView'", RecyclerView.class);
    target.YGOrderSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.YG_Order_SmartRefreshLayout, "field 'YGOrderSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YgOrdwerActivity target = this.target;
    // The binder can be released only once. A second unbind throws IllegalStateException because
    // target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after unbinding.
    target.ygorderTv1 = null;
    target.ygorderR1 = null;
    target.ygorderTv2 = null;
    target.ygorderR2 = null;
    target.ygorderRecyclerView = null;
    target.YGOrderSmartRefreshLayout = null;
  }
}
