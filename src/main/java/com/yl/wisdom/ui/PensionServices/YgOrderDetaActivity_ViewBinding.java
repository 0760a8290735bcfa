/*
 * Connects YgOrderDetaActivity's fields and click handler to the views in its layout. The
 * constructor looks up each id under a root view (the window's decor view by default) and stores
 * the result in the matching activity field. Five of these views also get a debouncing click
 * listener that forwards to target.onClick, and each such view is kept in a field so its listener
 * can be removed later. unbind reverses all of this: it nulls every activity field, removes the
 * five listeners and forgets the target, so it may run only once after construction.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class YgOrderDetaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is nulled in unbind, which is how a second unbind is detected.
   */
  private YgOrderDetaActivity target;

  /**
   * Each of these five fields keeps one clickable view, so unbind can detach its listener without
   * looking it up again.
   */
  private View view2131298255;

  private View view2131298256;

  private View view2131298263;

  private View view2131298270;

  private View view2131298271;

  @UiThread
  public YgOrderDetaActivity_ViewBinding(YgOrderDetaActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YgOrderDetaActivity_ViewBinding(final YgOrderDetaActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has the wrong
    // type. The quoted text names the field in that error.
    target.ygOrderDetaTv1 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_tv_1, "field 'ygOrderDetaTv1'", TextView.class);
    target.ygOrderDetaTv2 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_tv_2, "field 'ygOrderDetaTv2'", TextView.class);
    target.ygOrderDetaTv3 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_tv_3, "field 'ygOrderDetaTv3'", TextView.class);
    target.ygOrderDetaDz1 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_dz_1, "field 'ygOrderDetaDz1'", TextView.class);
    target.ygOrderDetaDz2 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_dz_2, "field 'ygOrderDetaDz2'", TextView.class);
    target.ygOrderDetaDz3 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_dz_3, "field 'ygOrderDetaDz3'", TextView.class);
    target.ygOrderDetaNr1 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_nr_1, "field 'ygOrderDetaNr1'", TextView.class);
    target.ygOrderDetaNr2 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_nr_2, "field 'ygOrderDetaNr2'", TextView.class);
    target.ygOrderDetaNr3 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_nr_3, "field 'ygOrderDetaNr3'", TextView.class);
    target.ygOrderDetaNr4 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_nr_4, "field 'ygOrderDetaNr4'", TextView.class);
    target.ygOrderDetaNr5 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_nr_5, "field 'ygOrderDetaNr5'", TextView.class);
    target.ygOrderDetaDd1 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_dd_1, "field 'ygOrderDetaDd1'", TextView.class);
    target.ygOrderDetaDd2 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_dd_2, "field 'ygOrderDetaDd2'", TextView.class);
    target.ygOrderDetaDd3 = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_dd_3, "field 'ygOrderDetaDd3'", TextView.class);
    target.ygOrderDetaOk = Utils.findRequiredViewAsType(source, R.id.yg_order_deta_ok, "field 'ygOrderDetaOk'", TextView.class);
    target.ygorderDetaB = Utils.findRequiredViewAsType(source, R.id.ygorderDeta_b, "field 'ygorderDetaB'", RelativeLayout.class);
    // Clickable views are fetched and cast in two steps, because the same View object is both
    // stored in the field and given the listener. The description names the method too, so a
    // lookup failure mentions both.
    view = Utils.findRequiredView(source, R.id.yg_order_deta_dz_df, "field 'ygOrderDetaDzDf' and method 'onClick'");
    target.ygOrderDetaDzDf = Utils.castView(view, R.id.yg_order_deta_dz_df, "field 'ygOrderDetaDzDf'", LinearLayout.class);
    // Kept so unbind can clear this view's listener.
    view2131298263 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's single
    // onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yg_order_deta_ok_kf, "field 'ygOrderDetaOkKf' and method 'onClick'");
    target.ygOrderDetaOkKf = Utils.castView(view, R.id.yg_order_deta_ok_kf, "field 'ygOrderDetaOkKf'", TextView.class);
    view2131298270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yg_order_deta_b_kf, "field 'ygOrderDetaBKf' and method 'onClick'");
    target.ygOrderDetaBKf = Utils.castView(view, R.id.yg_order_deta_b_kf, "field 'ygOrderDetaBKf'", LinearLayout.class);
    view2131298255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yg_order_deta_ok_wc, "field 'ygOrderDetaOkWc' and method 'onClick'");
    target.ygOrderDetaOkWc = Utils.castView(view, R.id.yg_order_deta_ok_wc, "field 'ygOrderDetaOkWc'", TextView.class);
    view2131298271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yg_order_deta_b_ll, "field 'ygOrderDetaBLl' and method 'onClick'");
    target.ygOrderDetaBLl = Utils.castView(view, R.id.yg_order_deta_b_ll, "field 'ygOrderDetaBLl'", LinearLayout.class);
    view2131298256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows have no click handling and are only assigned.
    target.ygddBz = Utils.findRequiredViewAsType(source, R.id.ygdd_bz, "field 'ygddBz'", LinearLayout.class);
    target.ygddSl = Utils.findRequiredViewAsType(source, R.id.ygdd_sl, "field 'ygddSl'", LinearLayout.class);
    target.ygddSllx = Utils.findRequiredViewAsType(source, R.id.ygdd_sllx, "field 'ygddSllx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YgOrderDetaActivity target = this.target;
    // A second unbind finds target already null and fails here rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above holds even if a later step throws.
    this.target = null;

    // Releases the activity's references to its views so they are no longer reachable through the
    // activity after unbinding.
    target.ygOrderDetaTv1 = null;
    target.ygOrderDetaTv2 = null;
    target.ygOrderDetaTv3 = null;
    target.ygOrderDetaDz1 = null;
    target.ygOrderDetaDz2 = null;
    target.ygOrderDetaDz3 = null;
    target.ygOrderDetaNr1 = null;
    target.ygOrderDetaNr2 = null;
    target.ygOrderDetaNr3 = null;
    target.ygOrderDetaNr4 = null;
    target.ygOrderDetaNr5 = null;
    target.ygOrderDetaDd1 = null;
    target.ygOrderDetaDd2 = null;
    target.ygOrderDetaDd3 = null;
    target.ygOrderDetaOk = null;
    target.ygorderDetaB = null;
    target.ygOrderDetaDzDf = null;
    target.ygOrderDetaOkKf = null;
    target.ygOrderDetaBKf = null;
    target.ygOrderDetaOkWc = null;
    target.ygOrderDetaBLl = null;
    target.ygddBz = null;
    target.ygddSl = null;
    target.ygddSllx = null;

    // The anonymous listeners hold the activity, so removing them breaks the link from the views
    // back to it.
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131298270.setOnClickListener(null);
    view2131298270 = null;
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
    view2131298271.setOnClickListener(null);
    view2131298271 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
  }
}
