/*
 * ButterKnife view binding for PsOr_PJActivity. The constructors look up each annotated id under
 * the root view, which is the decor view when none is given, and assign it to the activity's
 * field. They fail with an exception if a view is missing or has the wrong type. unbind clears
 * those fields and the stored target, and it works only once.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class PsOr_PJActivity_ViewBinding implements Unbinder {
  private PsOr_PJActivity target;

  @UiThread
  public PsOr_PJActivity_ViewBinding(PsOr_PJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsOr_PJActivity_ViewBinding(PsOr_PJActivity target, View source) {
    this.target = target;

    target.psorPjxsTv1 = Utils.findRequiredViewAsType(source, R.id.psor_pjxs_tv_1, "field 'psorPjxsTv1'", TextView.class);
    target.psorPjxsTv2 = Utils.findRequiredViewAsType(source, R.id.psor_pjxs_tv_2, "field 'psorPjxsTv2'", TextView.class);
    target.psorPjxsTv3 = Utils.findRequiredViewAsType(source, R.id.psor_pjxs_tv_3, "field 'psorPjxsTv3'", TextView.class);
    target.psorPjxsTvOk = Utils.findRequiredViewAsType(source, R.id.psor_pjxs_tv_ok, "field 'psorPjxsTvOk'", TextView.class);
    target.YGPJRecyclerView = Utils.findRequiredViewAsType(source, R.id.YG_PJ_RecyclerView, "field 'YGPJRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsOr_PJActivity target = this.target;
    // A second call finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psorPjxsTv1 = null;
    target.psorPjxsTv2 = null;
    target.psorPjxsTv3 = null;
    target.psorPjxsTvOk = null;
    target.YGPJRecyclerView = null;
  }
}
