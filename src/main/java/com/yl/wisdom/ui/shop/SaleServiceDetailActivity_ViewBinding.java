/*
 * Wires SaleServiceDetailActivity's views to its layout: the constructor looks up nineteen views
 * under a root view and stores them in the activity's fields, and gives four of them a debounced
 * click listener that forwards to the activity's onViewClicked. Each listened view is also kept
 * here so that unbind() can remove its listener. unbind() nulls every field and detaches the
 * listeners; a second call throws.
 */
package com.yl.wisdom.ui.shop;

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

import com.yl.wisdom.R;

/**
 * Binds SaleServiceDetailActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class SaleServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null here is what unbind() checks to refuse a second
   * call.
   */
  private SaleServiceDetailActivity target;

  /**
   * Views that received a click listener, kept so unbind() can detach it; all four are also
   * activity fields.
   */
  private View rlLoodmoreView;
  private View tvReceiveView;
  private View tvSendbackView;
  private View tvRevokeView;

  @UiThread
  public SaleServiceDetailActivity_ViewBinding(SaleServiceDetailActivity target) {
    // Takes the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleServiceDetailActivity_ViewBinding(final SaleServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    // The id recycler_after_process is stored as afterProcessRecyclerView; several fields below
    // likewise differ from their ids.
    target.afterProcessRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_after_process, "field 'afterProcessRecyclerView'", RecyclerView.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    // The id rl_loodmore feeds the field rlLookMore, while the listener view kept here follows the
    // id's spelling as rlLoodmoreView.
    view = Utils.findRequiredView(source, R.id.rl_loodmore, "field 'rlLookMore' and method 'onViewClicked'");
    target.rlLookMore = Utils.castView(view, R.id.rl_loodmore, "field 'rlLookMore'", RelativeLayout.class);
    rlLoodmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent is taken as a plain View, with no type check.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendback, "field 'tvSendback' and method 'onViewClicked'");
    target.tvSendback = Utils.castView(view, R.id.tv_sendback, "field 'tvSendback'", TextView.class);
    tvSendbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tvRevoke' and method 'onViewClicked'");
    target.tvRevoke = Utils.castView(view, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    tvRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceNo = Utils.findRequiredViewAsType(source, R.id.tv_service_no, "field 'tvServiceNo'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvServiceReason = Utils.findRequiredViewAsType(source, R.id.tv_service_reason, "field 'tvServiceReason'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_service_finish_time, "field 'tvFinishTime'", TextView.class);
    // The id tv_tot backs tvTotalMoney, just as tv_service_finish_time above backs tvFinishTime.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_tot, "field 'tvTotalMoney'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_service_tips, "field 'tvServiceTips'", TextView.class);
    // The typed lookups throw when the view found has another type, so this LinearLayout field and
    // the layout must agree.
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.tvServiceStauts = Utils.findRequiredViewAsType(source, R.id.tv_service_stauts, "field 'tvServiceStauts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() fails at the check above.
    this.target = null;

    target.recyclerGoods = null;
    target.afterProcessRecyclerView = null;
    target.ivDrop = null;
    target.rlLookMore = null;
    target.parent = null;
    target.tvReceive = null;
    target.tvSendback = null;
    target.tvRevoke = null;
    target.tvServiceNo = null;
    target.tvServiceType = null;
    target.tvServiceReason = null;
    target.tvServiceMoney = null;
    target.tvServiceTime = null;
    target.tvFinishTime = null;
    target.tvTotalMoney = null;
    target.tvServiceNum = null;
    target.tvServiceTips = null;
    target.llFinishTime = null;
    target.tvServiceStauts = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    rlLoodmoreView.setOnClickListener(null);
    rlLoodmoreView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvSendbackView.setOnClickListener(null);
    tvSendbackView = null;
    tvRevokeView.setOnClickListener(null);
    tvRevokeView = null;
  }
}
