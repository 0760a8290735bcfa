/*
 * Binds ShareHongBaoActivity's twenty-one view fields from its layout. Clicks on four of them
 * (imgTuei, ivGuize, shbOk and shbOkTX) go to the activity's onClick through debounced listeners.
 * Every id is required, so a layout lacking any one makes the constructor throw. unbind clears all
 * fields and listeners and throws if called twice.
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

import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class ShareHongBaoActivity_ViewBinding implements Unbinder {
  private ShareHongBaoActivity target;

  /**
   * Holds the four clickable views so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View imgTueiView;

  private View ivGuizeView;

  private View shbOkView;

  private View shbOkTXView;

  @UiThread
  public ShareHongBaoActivity_ViewBinding(ShareHongBaoActivity target) {
    // Defaults the search root to the decor view, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareHongBaoActivity_ViewBinding(final ShareHongBaoActivity target, View source) {
    this.target = target;

    View view;
    // parent and viewBack are plain View fields, so they are looked up with no type cast; a
    // missing id still throws.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.shbM = Utils.findRequiredViewAsType(source, R.id.shb_m, "field 'shbM'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tuei, "field 'imgTuei' and method 'onClick'");
    target.imgTuei = Utils.castView(view, R.id.img_tuei, "field 'imgTuei'", ImageView.class);
    imgTueiView = view;
    // All four listeners call the same onClick with the clicked view, which tells them apart by
    // id; a repeat tap before the first is handled and re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shb_RelativeLayout = Utils.findRequiredViewAsType(source, R.id.shb_RelativeLayout, "field 'shb_RelativeLayout'", RelativeLayout.class);
    target.recyclerShareRedpackage = Utils.findRequiredViewAsType(source, R.id.recycler_share_redpackage, "field 'recyclerShareRedpackage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    view = Utils.findRequiredView(source, R.id.iv_guize, "field 'ivGuize' and method 'onClick'");
    target.ivGuize = Utils.castView(view, R.id.iv_guize, "field 'ivGuize'", TextView.class);
    ivGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fxhbTx = Utils.findRequiredViewAsType(source, R.id.fxhb_tx, "field 'fxhbTx'", TextView.class);
    target.fxhbHbje = Utils.findRequiredViewAsType(source, R.id.fxhb_hbje, "field 'fxhbHbje'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shb_ok, "field 'shbOk' and method 'onClick'");
    target.shbOk = Utils.castView(view, R.id.shb_ok, "field 'shbOk'", TextView.class);
    shbOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shb_ok_TX, "field 'shbOkTX' and method 'onClick'");
    target.shbOkTX = Utils.castView(view, R.id.shb_ok_TX, "field 'shbOkTX'", TextView.class);
    shbOkTXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hbSj = Utils.findRequiredViewAsType(source, R.id.hb_sj, "field 'hbSj'", TextView.class);
    target.hbSimpleMarqueeView1 = Utils.findRequiredViewAsType(source, R.id.hb_SimpleMarqueeView_1, "field 'hbSimpleMarqueeView1'", SimpleMarqueeView.class);
    target.hbSimpleMarqueeView2 = Utils.findRequiredViewAsType(source, R.id.hb_SimpleMarqueeView_2, "field 'hbSimpleMarqueeView2'", SimpleMarqueeView.class);
    target.hbXx = Utils.findRequiredViewAsType(source, R.id.hb_xx, "field 'hbXx'", ImageView.class);
    target.hongbaoR = Utils.findRequiredViewAsType(source, R.id.hongbao_r, "field 'hongbaoR'", RelativeLayout.class);
    // imgTuei2 and toolbar2 get no listener from this binding.
    target.imgTuei2 = Utils.findRequiredViewAsType(source, R.id.img_tuei_2, "field 'imgTuei2'", ImageView.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar_2, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHongBaoActivity target = this.target;
    // A second unbind throws here instead of failing on the already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code reaching them after unbind, such as
    // a late network callback, sees null.
    target.parent = null;
    target.shbM = null;
    target.imgTuei = null;
    target.shb_RelativeLayout = null;
    target.recyclerShareRedpackage = null;
    target.refreshLayout = null;
    target.viewBack = null;
    target.ivGuize = null;
    target.toolbar = null;
    target.fxhbTx = null;
    target.fxhbHbje = null;
    target.llMoney = null;
    target.shbOk = null;
    target.shbOkTX = null;
    target.hbSj = null;
    target.hbSimpleMarqueeView1 = null;
    target.hbSimpleMarqueeView2 = null;
    target.hbXx = null;
    target.hongbaoR = null;
    target.imgTuei2 = null;
    target.toolbar2 = null;

    // Detaching each listener drops the anonymous class's reference to the old target.
    imgTueiView.setOnClickListener(null);
    imgTueiView = null;
    ivGuizeView.setOnClickListener(null);
    ivGuizeView = null;
    shbOkView.setOnClickListener(null);
    shbOkView = null;
    shbOkTXView.setOnClickListener(null);
    shbOkTXView = null;
  }
}
