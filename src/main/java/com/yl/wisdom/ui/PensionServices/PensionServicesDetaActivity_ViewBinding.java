/*
 * Attaches the views of a PensionServicesDetaActivity screen to that activity's fields and
 * releases them on unbind. Each field is filled by an id lookup in a source view, which defaults
 * to the window's decor view. unbind nulls the same set of fields, so both lists have to stay in
 * step. Building the binding needs the activity's content already inflated, and unbinding a second
 * time throws.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class PensionServicesDetaActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, kept only until unbind clears it.
   */
  private PensionServicesDetaActivity target;

  @UiThread
  public PensionServicesDetaActivity_ViewBinding(PensionServicesDetaActivity target) {
    // Falls back to the decor view, so the lookups search the whole window rather than a single
    // sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PensionServicesDetaActivity_ViewBinding(PensionServicesDetaActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the message quotes the
    // field name given here. Every view in this list is required; none is optional.
    target.ylfwDeta3RecyclerView = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_RecyclerView, "field 'ylfwDeta3RecyclerView'", RecyclerView.class);
    target.ylfwDeta3B1 = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_b_1, "field 'ylfwDeta3B1'", TextView.class);
    target.ylfwDeta3B2 = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_b_2, "field 'ylfwDeta3B2'", TextView.class);
    target.ylfwDeta3BOk = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_b_ok, "field 'ylfwDeta3BOk'", TextView.class);
    target.ylfwDeta3B = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_b, "field 'ylfwDeta3B'", RelativeLayout.class);
    target.llTIv = Utils.findRequiredViewAsType(source, R.id.ll_t_iv, "field 'llTIv'", ImageView.class);
    target.llTTv = Utils.findRequiredViewAsType(source, R.id.ll_t_tv, "field 'llTTv'", TextView.class);
    target.llT = Utils.findRequiredViewAsType(source, R.id.ll_T, "field 'llT'", RelativeLayout.class);
    target.ylfwDeta3B11 = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_b_1_1, "field 'ylfwDeta3B11'", TextView.class);
    target.ylfwDeta3Tv1 = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_tv_1, "field 'ylfwDeta3Tv1'", TextView.class);
    target.ylfwDeta3Sjtv = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_sjtv, "field 'ylfwDeta3Sjtv'", TextView.class);
    target.ylfwDeta3Sjxz = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_sjxz, "field 'ylfwDeta3Sjxz'", RelativeLayout.class);
    target.ylfwDeta31 = Utils.findRequiredViewAsType(source, R.id.ylfw_deta_3_1, "field 'ylfwDeta31'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PensionServicesDetaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the check above.
    this.target = null;

    // Same fields as the constructor, in the same order, so a reader can match the two lists.
    target.ylfwDeta3RecyclerView = null;
    target.ylfwDeta3B1 = null;
    target.ylfwDeta3B2 = null;
    target.ylfwDeta3BOk = null;
    target.ylfwDeta3B = null;
    target.llTIv = null;
    target.llTTv = null;
    target.llT = null;
    target.ylfwDeta3B11 = null;
    target.ylfwDeta3Tv1 = null;
    target.ylfwDeta3Sjtv = null;
    target.ylfwDeta3Sjxz = null;
    target.ylfwDeta31 = null;
  }
}
