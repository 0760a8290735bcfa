/*
 * Connects MoreDepartmengActivity's recyclerDepartment field to the view with that id in the
 * layout, searching the decor view when no source is given. No click listeners are set here, so
 * unbind only nulls the field. It clears target first and throws if called a second time.
 */
package com.yl.wisdom.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class MoreDepartmengActivity_ViewBinding implements Unbinder {
  private MoreDepartmengActivity target;

  @UiThread
  public MoreDepartmengActivity_ViewBinding(MoreDepartmengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreDepartmengActivity_ViewBinding(MoreDepartmengActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if the view is missing or is not a
    // RecyclerView.
    target.recyclerDepartment = Utils.findRequiredViewAsType(source, R.id.recycler_department, "field 'recyclerDepartment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDepartmengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDepartment = null;
  }
}
