/*
 * Wires LvyouActivity's two annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType throws,
 * naming the field, if a view is missing or has another type.
 */
package com.yl.wisdom.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class LvyouActivity_ViewBinding implements Unbinder {
  private LvyouActivity target;

  @UiThread
  public LvyouActivity_ViewBinding(LvyouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LvyouActivity_ViewBinding(LvyouActivity target, View source) {
    this.target = target;

    target.recyclerTravel = Utils.findRequiredViewAsType(source, R.id.recycler_travel, "field 'recyclerTravel'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvyouActivity target = this.target;
    // A binding can be cleared only once: target is nulled below, so a second unbind throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTravel = null;
    target.refreshLayout = null;
  }
}
