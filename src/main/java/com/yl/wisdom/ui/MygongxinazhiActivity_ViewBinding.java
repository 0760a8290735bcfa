/*
 * Connects MygongxinazhiActivity's annotated fields and click handlers to the views of its layout,
 * and unbind undoes the link. The constructor looks up each view by id under the source view,
 * assigns it to the matching field of the target, and puts debouncing click listeners on img_tuei,
 * gx_r_1 and gx_r_2 that call back into the target. The binding keeps its own references to those
 * three clickable views, so unbind can still remove their listeners after it has cleared the
 * target's fields.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class MygongxinazhiActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and a second unbind is detected from that.
   */
  private MygongxinazhiActivity target;

  private View imgTueiClick;

  private View gxR1Click;

  private View gxR2Click;

  @UiThread
  public MygongxinazhiActivity_ViewBinding(MygongxinazhiActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MygongxinazhiActivity_ViewBinding(final MygongxinazhiActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view is not of the
    // given type, so layout and field types must stay in step.
    target.recyclerContri = Utils.findRequiredViewAsType(source, R.id.recycler_contri, "field 'recyclerContri'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.GXZe = Utils.findRequiredViewAsType(source, R.id.GX_ze, "field 'GXZe'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tuei, "field 'imgTuei', method 'onViewClicked', and method 'onClick'");
    target.imgTuei = Utils.castView(view, R.id.img_tuei, "field 'imgTuei'", ImageView.class);
    imgTueiClick = view;
    // The debouncing listener ignores quick repeated taps. For img_tuei it calls onViewClicked
    // first and then onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gxTv1 = Utils.findRequiredViewAsType(source, R.id.gx_tv_1, "field 'gxTv1'", TextView.class);
    // gxV1 is only a divider view that is shown or hidden, so no cast beyond View is needed.
    target.gxV1 = Utils.findRequiredView(source, R.id.gx_v_1, "field 'gxV1'");
    view = Utils.findRequiredView(source, R.id.gx_r_1, "field 'gxR1' and method 'onClick'");
    target.gxR1 = Utils.castView(view, R.id.gx_r_1, "field 'gxR1'", RelativeLayout.class);
    gxR1Click = view;
    // Clicks on either tab row go to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gxTv2 = Utils.findRequiredViewAsType(source, R.id.gx_tv_2, "field 'gxTv2'", TextView.class);
    target.gxV2 = Utils.findRequiredView(source, R.id.gx_v_2, "field 'gxV2'");
    view = Utils.findRequiredView(source, R.id.gx_r_2, "field 'gxR2' and method 'onClick'");
    target.gxR2 = Utils.castView(view, R.id.gx_r_2, "field 'gxR2'", RelativeLayout.class);
    gxR2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.LL = Utils.findRequiredViewAsType(source, R.id.LL, "field 'LL'", LinearLayout.class);
    target.recyclerContri1 = Utils.findRequiredViewAsType(source, R.id.recycler_contri_1, "field 'recyclerContri1'", RecyclerView.class);
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refresh_layout_1, "field 'refreshLayout1'", SmartRefreshLayout.class);
    target.gxTx = Utils.findRequiredViewAsType(source, R.id.gx_tx, "field 'gxTx'", TextView.class);
    target.gxOnOk = Utils.findRequiredViewAsType(source, R.id.gx_on_ok, "field 'gxOnOk'", TextView.class);
    target.gxROn = Utils.findRequiredViewAsType(source, R.id.gx_r_on, "field 'gxROn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MygongxinazhiActivity target = this.target;
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerContri = null;
    target.refreshLayout = null;
    target.tv = null;
    target.GXZe = null;
    target.rl = null;
    target.imgTuei = null;
    target.toolbar = null;
    target.gxTv1 = null;
    target.gxV1 = null;
    target.gxR1 = null;
    target.gxTv2 = null;
    target.gxV2 = null;
    target.gxR2 = null;
    target.LL = null;
    target.recyclerContri1 = null;
    target.refreshLayout1 = null;
    target.gxTx = null;
    target.gxOnOk = null;
    target.gxROn = null;

    // The saved view references are used here because the target's own fields were nulled just
    // above.
    imgTueiClick.setOnClickListener(null);
    imgTueiClick = null;
    gxR1Click.setOnClickListener(null);
    gxR1Click = null;
    gxR2Click.setOnClickListener(null);
    gxR2Click = null;
  }
}
