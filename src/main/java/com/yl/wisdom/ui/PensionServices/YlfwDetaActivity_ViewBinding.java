/*
 * Binds the views of YlfwDetaActivity by id and releases them again. The activity's
 * ButterKnife.bind call creates this binder, and unbind clears the fields.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

public class YlfwDetaActivity_ViewBinding implements Unbinder {
  private YlfwDetaActivity target;

  @UiThread
  public YlfwDetaActivity_ViewBinding(YlfwDetaActivity target) {
    // With no source view given, the lookups run against the window's decor view, which holds the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YlfwDetaActivity_ViewBinding(YlfwDetaActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type. The string in
    // each call names the field for the error raised when a view is missing or has another type.
    target.ylfwdetaXqIv = Utils.findRequiredViewAsType(source, R.id.ylfwdeta_xq_iv, "field 'ylfwdetaXqIv'", ImageView.class);
    target.ylfwdetaXqName = Utils.findRequiredViewAsType(source, R.id.ylfwdeta_xq_name, "field 'ylfwdetaXqName'", TextView.class);
    target.ylfwdetaXqSj = Utils.findRequiredViewAsType(source, R.id.ylfwdeta_xq_sj, "field 'ylfwdetaXqSj'", TextView.class);
    target.ylfwdetaXqJg = Utils.findRequiredViewAsType(source, R.id.ylfwdeta_xq_jg, "field 'ylfwdetaXqJg'", TextView.class);
    target.ylfwdetaXqTabLayout = Utils.findRequiredViewAsType(source, R.id.ylfwdeta_xq_TabLayout, "field 'ylfwdetaXqTabLayout'", TabLayout.class);
    target.ylfwdetaXqViewPager = Utils.findRequiredViewAsType(source, R.id.ylfwdeta_xq_ViewPager, "field 'ylfwdetaXqViewPager'", ViewPager.class);
    target.ylfwDw = Utils.findRequiredViewAsType(source, R.id.ylfw_dw, "field 'ylfwDw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YlfwDetaActivity target = this.target;
    // The binder can be released only once. A second unbind throws IllegalStateException because
    // target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all seven bound fields keeps the activity from holding views after unbinding.
    target.ylfwdetaXqIv = null;
    target.ylfwdetaXqName = null;
    target.ylfwdetaXqSj = null;
    target.ylfwdetaXqJg = null;
    target.ylfwdetaXqTabLayout = null;
    target.ylfwdetaXqViewPager = null;
    target.ylfwDw = null;
  }
}
