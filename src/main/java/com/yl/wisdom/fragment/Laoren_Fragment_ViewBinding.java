/*
 * Wires Laoren_Fragment's two view fields with ButterKnife. The constructor looks up
 * recycler_yuanzhu and refresh_layout in the given view, and findRequiredViewAsType throws if
 * either view is missing or of another type. unbind nulls both fields and the target reference,
 * and a second unbind throws IllegalStateException.
 */
package com.yl.wisdom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class Laoren_Fragment_ViewBinding implements Unbinder {
  private Laoren_Fragment target;

  @UiThread
  public Laoren_Fragment_ViewBinding(Laoren_Fragment target, View source) {
    this.target = target;

    target.recyclerYuanzhu = Utils.findRequiredViewAsType(source, R.id.recycler_yuanzhu, "field 'recyclerYuanzhu'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Laoren_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerYuanzhu = null;
    target.refreshLayout = null;
  }
}
