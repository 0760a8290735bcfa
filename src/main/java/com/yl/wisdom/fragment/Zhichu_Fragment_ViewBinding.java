/*
 * Copies the recycler_money and refresh_layout views from the inflated layout into
 * Zhichu_Fragment's recyclerMoney and refreshLayout fields, and clears them again on unbind.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type, and names the
 * quoted field in its message.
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

public class Zhichu_Fragment_ViewBinding implements Unbinder {
  private Zhichu_Fragment target;

  @UiThread
  public Zhichu_Fragment_ViewBinding(Zhichu_Fragment target, View source) {
    this.target = target;

    target.recyclerMoney = Utils.findRequiredViewAsType(source, R.id.recycler_money, "field 'recyclerMoney'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhichu_Fragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMoney = null;
    target.refreshLayout = null;
  }
}
