/*
 * Looks up the seven annotated views of MyShareDetailActivity by id, assigns them to its fields,
 * and later sets them back to null. The one-argument constructor uses the activity's decor view as
 * the place to search. Each lookup goes through findRequiredViewAsType, which throws if the id is
 * absent or the view has another type, so the layout from setLayoutId must contain all seven ids.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class MyShareDetailActivity_ViewBinding implements Unbinder {
  private MyShareDetailActivity target;

  @UiThread
  public MyShareDetailActivity_ViewBinding(MyShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareDetailActivity_ViewBinding(MyShareDetailActivity target, View source) {
    this.target = target;

    // The binding writes straight into the activity's fields, which have no access modifier, so
    // they are reachable from this class in the same package.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.recyclerShare = Utils.findRequiredViewAsType(source, R.id.recycler_share, "field 'recyclerShare'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvYueTotal = Utils.findRequiredViewAsType(source, R.id.tv_yue_total, "field 'tvYueTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareDetailActivity target = this.target;
    // A binding can be cleared only once: target is nulled below, so a second unbind throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserTime = null;
    target.tvShareNum = null;
    target.recyclerShare = null;
    target.refreshLayout = null;
    target.tvYueTotal = null;
  }
}
