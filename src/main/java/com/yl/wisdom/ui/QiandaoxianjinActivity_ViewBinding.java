/*
 * Connects QiandaoxianjinActivity's @BindView fields and its onViewClicked handler to views found
 * under the given root. The three clickable views get DebouncingOnClickListener wrappers that
 * forward to onViewClicked. Each of them is kept in a field so unbind can detach it. unbind works
 * once: it nulls the activity's view fields, removes the click listeners, and throws if the
 * bindings were already cleared.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.view.flowview.FlowViewHorizontal;

public class QiandaoxianjinActivity_ViewBinding implements Unbinder {
  private QiandaoxianjinActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View view7f090221;
  private View view7f0900c8;
  private View view7f090247;

  @UiThread
  public QiandaoxianjinActivity_ViewBinding(QiandaoxianjinActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiandaoxianjinActivity_ViewBinding(final QiandaoxianjinActivity target, View source) {
    this.target = target;

    //返回键
    View view;
    // findRequiredView throws, quoting the description text, if the id is absent, so a layout
    // missing the view fails at binding time.
    view = Utils.findRequiredView(source, R.id.img_tuei, "field 'mImgTuei' and method 'onViewClicked'");
    target.mImgTuei = Utils.castView(view, R.id.img_tuei, "field 'mImgTuei'", ImageView.class);
    view7f090221 = view;
    // The debouncing wrapper filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    //立即签到
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //自定义的签到进度控件
    target.mFlowViewHorizontal = Utils.findRequiredViewAsType(source, R.id.hflowview2, "field 'mFlowViewHorizontal'", FlowViewHorizontal.class);
    //弹窗定位
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    //签满七天之后的红包领取
    view = Utils.findRequiredView(source, R.id.iv_bao, "field 'ivBao' and method 'onViewClicked'");
    target.ivBao = Utils.castView(view, R.id.iv_bao, "field 'ivBao'", ImageView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //底下商品列表需要的加载组件
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    //列表
    target.mRecyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'mRecyclerGoods'", RecyclerView.class);
    //标题渐变需要一个toolbar
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    //距离领取现金的天数
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    QiandaoxianjinActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImgTuei = null;
    target.mNestedScrollView = null;
    target.btnSign = null;
    target.mFlowViewHorizontal = null;
    target.parent= null;
    target.ivBao= null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerGoods = null;
    target.mToolbar = null;
    target.tvDay = null;

    // Removing the listeners drops the views' reference to the activity held inside each wrapper.
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
