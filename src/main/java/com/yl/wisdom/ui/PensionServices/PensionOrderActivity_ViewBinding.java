/*
 * Connects the views of a PensionOrderActivity screen to that activity's fields and later releases
 * them. The constructor looks up each view by resource id inside a source view, by default the
 * window's decor view, and stores it in the matching field. unbind then sets the same fields to
 * null so the activity stops holding the view tree. The activity's layout must already be in place
 * when the binding is built, and unbind works only once per binding.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class PensionOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private PensionOrderActivity target;

  @UiThread
  public PensionOrderActivity_ViewBinding(PensionOrderActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the window's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PensionOrderActivity_ViewBinding(PensionOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted text names the field in that error. The order of lookups only decides which missing
    // view is reported first.
    target.psorDzTv1 = Utils.findRequiredViewAsType(source, R.id.psor_dz_tv1, "field 'psorDzTv1'", TextView.class);
    target.psorDzTv2 = Utils.findRequiredViewAsType(source, R.id.psor_dz_tv2, "field 'psorDzTv2'", TextView.class);
    target.psorTv3 = Utils.findRequiredViewAsType(source, R.id.psor_tv3, "field 'psorTv3'", TextView.class);
    target.psorDzIv = Utils.findRequiredViewAsType(source, R.id.psor_dz_iv, "field 'psorDzIv'", ImageView.class);
    target.psorBTv1 = Utils.findRequiredViewAsType(source, R.id.psor_b_tv1, "field 'psorBTv1'", TextView.class);
    target.psorBTv2 = Utils.findRequiredViewAsType(source, R.id.psor_b_tv2, "field 'psorBTv2'", TextView.class);
    target.psorBTv3 = Utils.findRequiredViewAsType(source, R.id.psor_b_tv3, "field 'psorBTv3'", TextView.class);
    target.psorBRelativeLayout = Utils.findRequiredViewAsType(source, R.id.psor_b_RelativeLayout, "field 'psorBRelativeLayout'", RelativeLayout.class);
    target.ylfwOrder1RecyclerView = Utils.findRequiredViewAsType(source, R.id.ylfw_order_1RecyclerView, "field 'ylfwOrder1RecyclerView'", RecyclerView.class);
    target.ylfwOrderEt = Utils.findRequiredViewAsType(source, R.id.ylfw_order_et, "field 'ylfwOrderEt'", EditText.class);
    target.ylfwOrder2RecyclerView = Utils.findRequiredViewAsType(source, R.id.ylfw_order_2RecyclerView, "field 'ylfwOrder2RecyclerView'", RecyclerView.class);
    target.psorTvJnName = Utils.findRequiredViewAsType(source, R.id.psor_tv_jn_name, "field 'psorTvJnName'", TextView.class);
    target.psorDzRV = Utils.findRequiredViewAsType(source, R.id.psor_dz_RV, "field 'psorDzRV'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PensionOrderActivity target = this.target;
    // A second call finds the reference already null and fails here, so fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, one for one. A field added there must also
    // be cleared here, or the activity keeps a view after unbind.
    target.psorDzTv1 = null;
    target.psorDzTv2 = null;
    target.psorTv3 = null;
    target.psorDzIv = null;
    target.psorBTv1 = null;
    target.psorBTv2 = null;
    target.psorBTv3 = null;
    target.psorBRelativeLayout = null;
    target.ylfwOrder1RecyclerView = null;
    target.ylfwOrderEt = null;
    target.ylfwOrder2RecyclerView = null;
    target.psorTvJnName = null;
    target.psorDzRV = null;
  }
}
