/*
 * Connects MyfenxiangActivity's bound fields and its tv_receive click handler to the views of a
 * given root. The constructor looks up each required id and casts it, then gives tv_receive a
 * debounced listener that calls onViewClicked. unbind nulls every field, clears that listener and
 * may run only once per instance.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class MyfenxiangActivity_ViewBinding implements Unbinder {
  private MyfenxiangActivity target;

  private View view7f0906fb;

  /**
   * Uses the window's decor view as the root, so the activity's layout has to be set before this
   * runs.
   */
  @UiThread
  public MyfenxiangActivity_ViewBinding(MyfenxiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfenxiangActivity_ViewBinding(final MyfenxiangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvNextStage = Utils.findRequiredViewAsType(source, R.id.tv_next_stage, "field 'tvNextStage'", TextView.class);
    target.recyclerShare = Utils.findRequiredViewAsType(source, R.id.recycler_share, "field 'recyclerShare'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.tvDirectlyUnder = Utils.findRequiredViewAsType(source, R.id.tv_directly_under, "field 'tvDirectlyUnder'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept in view7f0906fb
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    view7f0906fb = view;
    // The debouncing listener drops quick repeated taps, so one tap on tv_receive calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivSuperiorPic = Utils.findRequiredViewAsType(source, R.id.iv_superior_pic, "field 'ivSuperiorPic'", ImageView.class);
    target.tvSuperiorName = Utils.findRequiredViewAsType(source, R.id.tv_superior_name, "field 'tvSuperiorName'", TextView.class);
    target.tvYueTatal = Utils.findRequiredViewAsType(source, R.id.tv_yue_tatal, "field 'tvYueTatal'", TextView.class);
    target.tvSuperiorTag = Utils.findRequiredViewAsType(source, R.id.tv_superior_tag, "field 'tvSuperiorTag'", TextView.class);
    target.tvSuperiorPhone = Utils.findRequiredViewAsType(source, R.id.tv_superior_phone, "field 'tvSuperiorPhone'", TextView.class);
    target.rlSuperior = Utils.findRequiredViewAsType(source, R.id.rl_superior, "field 'rlSuperior'", RelativeLayout.class);
    target.tvDirectlyUnderNum = Utils.findRequiredViewAsType(source, R.id.tv_directly_under_num, "field 'tvDirectlyUnderNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfenxiangActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareNum = null;
    target.tvNextStage = null;
    target.recyclerShare = null;
    target.refreshLayout = null;
    target.parent = null;
    target.tvDirectlyUnder = null;
    target.tvReceive = null;
    target.llTop = null;
    target.ivSuperiorPic = null;
    target.tvSuperiorName = null;
    target.tvYueTatal = null;
    target.tvSuperiorTag = null;
    target.tvSuperiorPhone = null;
    target.rlSuperior = null;
    target.tvDirectlyUnderNum = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    view7f0906fb.setOnClickListener(null);
    view7f0906fb = null;
  }
}
