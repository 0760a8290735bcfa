/*
 * Binds the fragment's OldMyFbRecyclerView and SmartRefreshLayout fields to the views with ids
 * Old_my_fb_RecyclerView and SmartRefreshLayout in the given source view. unbind sets both fields
 * back to null and drops the target.
 */
package com.yl.wisdom.fragment.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class Old_my_FBFragment_ViewBinding implements Unbinder {
  private Old_my_FBFragment target;

  @UiThread
  public Old_my_FBFragment_ViewBinding(Old_my_FBFragment target, View source) {
    this.target = target;

    target.OldMyFbRecyclerView = Utils.findRequiredViewAsType(source, R.id.Old_my_fb_RecyclerView, "field 'OldMyFbRecyclerView'", RecyclerView.class);
    target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Old_my_FBFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.OldMyFbRecyclerView = null;
    target.SmartRefreshLayout = null;
  }
}
