/*
 * Binds CollectGoodsDetailActivity to its detail layout. The banner, item and seller labels and
 * images, the RecyclerView, the WebView and the bid-panel controls are found by id and written
 * into the activity's fields. Five views share the activity's onClick(View): the follow label, the
 * bid-panel container, its close icon, and the minus and plus buttons. Each of the five is also
 * kept in a private field, so unbind can detach its listener after every activity field is nulled.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;
import android.webkit.WebView;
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
import com.youth.banner.Banner;

/**
 * Binds CollectGoodsDetailActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class CollectGoodsDetailActivity_ViewBinding implements Unbinder {
  private CollectGoodsDetailActivity target;

  /**
   * These five hold the clickable views apart from the activity's fields, so unbind can still
   * reach them after nulling those fields.
   */
  private View oldGoodsGzView;
  private View oldGoodsCjLlView;
  private View oldGoodsCjOffView;
  private View oldGoodsCjJianView;
  private View oldGoodsCjJiaView;

  @UiThread
  public CollectGoodsDetailActivity_ViewBinding(CollectGoodsDetailActivity target) {
    // The decor view is the root, so the content view must be set first, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectGoodsDetailActivity_ViewBinding(final CollectGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.oldHBanner = Utils.findRequiredViewAsType(source, R.id.old_h_Banner, "field 'oldHBanner'", Banner.class);
    // A view that is both a field and a click target is found once and then cast; castView throws
    // if the layout holds a different view type under that id.
    view = Utils.findRequiredView(source, R.id.old_goods_gz, "field 'oldGoodsGz' and method 'onClick'");
    target.oldGoodsGz = Utils.castView(view, R.id.old_goods_gz, "field 'oldGoodsGz'", TextView.class);
    oldGoodsGzView = view;
    // Taps are debounced, so a rapid double tap on follow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and because all five listeners call the same method,
        // onClick must branch on the view's id.
        target.onClick(p0);
      }
    });
    // The labels, list and web view from here to the bid panel are only bound, with no listener.
    target.oldHName = Utils.findRequiredViewAsType(source, R.id.old_h_name, "field 'oldHName'", TextView.class);
    target.oldHJg = Utils.findRequiredViewAsType(source, R.id.old_h_jg, "field 'oldHJg'", TextView.class);
    target.oldHCjjl = Utils.findRequiredViewAsType(source, R.id.old_h_cjjl, "field 'oldHCjjl'", TextView.class);
    target.oldHRV = Utils.findRequiredViewAsType(source, R.id.old_h_RV, "field 'oldHRV'", RecyclerView.class);
    target.oldHCk = Utils.findRequiredViewAsType(source, R.id.old_h_ck, "field 'oldHCk'", TextView.class);
    target.oldHData = Utils.findRequiredViewAsType(source, R.id.old_h_data, "field 'oldHData'", TextView.class);
    target.oldHWV = Utils.findRequiredViewAsType(source, R.id.old_h_WV, "field 'oldHWV'", WebView.class);
    target.oldHJs = Utils.findRequiredViewAsType(source, R.id.old_h_js, "field 'oldHJs'", TextView.class);
    target.oldHOk = Utils.findRequiredViewAsType(source, R.id.old_h_ok, "field 'oldHOk'", TextView.class);
    target.oldHSx = Utils.findRequiredViewAsType(source, R.id.old_h_sx, "field 'oldHSx'", LinearLayout.class);
    target.oldFbIv = Utils.findRequiredViewAsType(source, R.id.old_fb_iv, "field 'oldFbIv'", ImageView.class);
    target.oldFbName = Utils.findRequiredViewAsType(source, R.id.old_fb_name, "field 'oldFbName'", TextView.class);
    target.oldFbXx = Utils.findRequiredViewAsType(source, R.id.old_fb_xx, "field 'oldFbXx'", TextView.class);
    target.oldFbDh = Utils.findRequiredViewAsType(source, R.id.old_fb_dh, "field 'oldFbDh'", ImageView.class);
    target.oldFbRz = Utils.findRequiredViewAsType(source, R.id.old_fb_rz, "field 'oldFbRz'", TextView.class);
    target.oldHQpj = Utils.findRequiredViewAsType(source, R.id.old_h_qpj, "field 'oldHQpj'", TextView.class);
    target.oldHJj = Utils.findRequiredViewAsType(source, R.id.old_h_jj, "field 'oldHJj'", TextView.class);
    // The bid-panel container is bound as a RelativeLayout and is also a click target, so taps on
    // its empty area reach onClick too.
    view = Utils.findRequiredView(source, R.id.old_goods_cj_ll, "field 'oldGoodsCjLl' and method 'onClick'");
    target.oldGoodsCjLl = Utils.castView(view, R.id.old_goods_cj_ll, "field 'oldGoodsCjLl'", RelativeLayout.class);
    oldGoodsCjLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon, the minus button and the plus button repeat the find, cast, keep and listen
    // steps of the follow label.
    view = Utils.findRequiredView(source, R.id.old_goods_cj_off, "field 'oldGoodsCjOff' and method 'onClick'");
    target.oldGoodsCjOff = Utils.castView(view, R.id.old_goods_cj_off, "field 'oldGoodsCjOff'", ImageView.class);
    oldGoodsCjOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // oldGoodsCjJg and oldGoodsCjCj sit between the buttons but are bound for display only, with
    // no listener.
    target.oldGoodsCjJg = Utils.findRequiredViewAsType(source, R.id.old_goods_cj_jg, "field 'oldGoodsCjJg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.old_goods_cj_jian, "field 'oldGoodsCjJian' and method 'onClick'");
    target.oldGoodsCjJian = Utils.castView(view, R.id.old_goods_cj_jian, "field 'oldGoodsCjJian'", TextView.class);
    oldGoodsCjJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oldGoodsCjCj = Utils.findRequiredViewAsType(source, R.id.old_goods_cj_cj, "field 'oldGoodsCjCj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.old_goods_cj_jia, "field 'oldGoodsCjJia' and method 'onClick'");
    target.oldGoodsCjJia = Utils.castView(view, R.id.old_goods_cj_jia, "field 'oldGoodsCjJia'", TextView.class);
    oldGoodsCjJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    // Nulling these fields changes only the activity's references; the views and their listeners
    // stay untouched until the lines below.
    target.oldHBanner = null;
    target.oldGoodsGz = null;
    target.oldHName = null;
    target.oldHJg = null;
    target.oldHCjjl = null;
    target.oldHRV = null;
    target.oldHCk = null;
    target.oldHData = null;
    target.oldHWV = null;
    target.oldHJs = null;
    target.oldHOk = null;
    target.oldHSx = null;
    target.oldFbIv = null;
    target.oldFbName = null;
    target.oldFbXx = null;
    target.oldFbDh = null;
    target.oldFbRz = null;
    target.oldHQpj = null;
    target.oldHJj = null;
    target.oldGoodsCjLl = null;
    target.oldGoodsCjOff = null;
    target.oldGoodsCjJg = null;
    target.oldGoodsCjJian = null;
    target.oldGoodsCjCj = null;
    target.oldGoodsCjJia = null;

    // Each held view loses its listener and is then released, in the order the listeners were set.
    oldGoodsGzView.setOnClickListener(null);
    oldGoodsGzView = null;
    oldGoodsCjLlView.setOnClickListener(null);
    oldGoodsCjLlView = null;
    oldGoodsCjOffView.setOnClickListener(null);
    oldGoodsCjOffView = null;
    oldGoodsCjJianView.setOnClickListener(null);
    oldGoodsCjJianView = null;
    oldGoodsCjJiaView.setOnClickListener(null);
    oldGoodsCjJiaView = null;
  }
}
