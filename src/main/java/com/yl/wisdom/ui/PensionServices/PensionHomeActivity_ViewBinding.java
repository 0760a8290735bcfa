/*
 * Binds six views of the pension home screen to PensionHomeActivity's fields and clears them on
 * unbind: two recycler views, two text views and the two page indicator images. The one-argument
 * constructor searches the activity's decor view. Any missing id or wrong widget type makes
 * construction throw, naming the field.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class PensionHomeActivity_ViewBinding implements Unbinder {
  private PensionHomeActivity target;

  @UiThread
  public PensionHomeActivity_ViewBinding(PensionHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PensionHomeActivity_ViewBinding(PensionHomeActivity target, View source) {
    this.target = target;

    target.YLRecyclerView = Utils.findRequiredViewAsType(source, R.id.YL_RecyclerView, "field 'YLRecyclerView'", RecyclerView.class);
    target.YLTvName = Utils.findRequiredViewAsType(source, R.id.YL_tv_name, "field 'YLTvName'", TextView.class);
    target.YLTvDeta = Utils.findRequiredViewAsType(source, R.id.YL_tv_deta, "field 'YLTvDeta'", TextView.class);
    target.YLRecyclerViewDeta = Utils.findRequiredViewAsType(source, R.id.YL_RecyclerView_Deta, "field 'YLRecyclerViewDeta'", RecyclerView.class);
    target.ylHomeZs1 = Utils.findRequiredViewAsType(source, R.id.yl_home_zs_1, "field 'ylHomeZs1'", ImageView.class);
    target.ylHomeZs2 = Utils.findRequiredViewAsType(source, R.id.yl_home_zs_2, "field 'ylHomeZs2'", ImageView.class);
  }

  /**
   * Refuses a second call with IllegalStateException. Afterwards the activity's six bound fields
   * are null, so code that touches them after unbind, including a network response still in
   * flight, meets null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PensionHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.YLRecyclerView = null;
    target.YLTvName = null;
    target.YLTvDeta = null;
    target.YLRecyclerViewDeta = null;
    target.ylHomeZs1 = null;
    target.ylHomeZs2 = null;
  }
}
