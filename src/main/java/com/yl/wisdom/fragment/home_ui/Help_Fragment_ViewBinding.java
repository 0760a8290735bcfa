/*
 * Assigns three views found by ID in the source view to fields of a Help_Fragment, and clears them
 * again in unbind, which can run only once per binding.
 */
package com.yl.wisdom.fragment.home_ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class Help_Fragment_ViewBinding implements Unbinder {
  private Help_Fragment target;

  @UiThread
  public Help_Fragment_ViewBinding(Help_Fragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the ID is not in source, so the
    // layout must contain all three views.
    target.v = Utils.findRequiredView(source, R.id.view, "field 'v'");
    target.recyclerAssist = Utils.findRequiredViewAsType(source, R.id.recycler_assist, "field 'recyclerAssist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Help_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v = null;
    target.recyclerAssist = null;
    target.refreshLayout = null;
  }
}
