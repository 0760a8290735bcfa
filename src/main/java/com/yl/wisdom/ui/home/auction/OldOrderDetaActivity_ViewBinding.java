/*
 * Binds OldOrderDetaActivity's annotated fields to views in its layout and routes clicks on the
 * four @OnClick views to its onClick. The one-argument constructor searches the activity's decor
 * view. The two-argument one looks up each id through Utils, which rejects a missing view or one
 * of the wrong type. It keeps each clicked view in a field so unbind can detach the listener
 * later. unbind nulls every field it set and may run only once.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class OldOrderDetaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the guard against a second unbind.
   */
  private OldOrderDetaActivity target;

  /**
   * The four views given click listeners, kept so unbind can remove those listeners.
   */
  private View fhDdKzView;
  private View fhDdFfMView;
  private View fhDdFfUView;
  private View fhDdFfGsView;

  @UiThread
  public OldOrderDetaActivity_ViewBinding(OldOrderDetaActivity target) {
    // The decor view is the root of the whole window, so any id in the layout or the toolbar can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldOrderDetaActivity_ViewBinding(final OldOrderDetaActivity target, View source) {
    this.target = target;

    View view;
    target.fhDd = Utils.findRequiredViewAsType(source, R.id.fh_dd, "field 'fhDd'", TextView.class);
    target.fhDdZt = Utils.findRequiredViewAsType(source, R.id.fh_dd_zt, "field 'fhDdZt'", TextView.class);
    target.fhDdUv = Utils.findRequiredViewAsType(source, R.id.fh_dd_uv, "field 'fhDdUv'", ImageView.class);
    target.fhDdName = Utils.findRequiredViewAsType(source, R.id.fh_dd_name, "field 'fhDdName'", TextView.class);
    target.fhDdJg = Utils.findRequiredViewAsType(source, R.id.fh_dd_jg, "field 'fhDdJg'", TextView.class);
    // The view is fetched untyped first because it serves both as the fhDdKz TextView field and as
    // a click source. The message names both the field and the method, so an error for a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.fh_dd_kz, "field 'fhDdKz' and method 'onClick'");
    target.fhDdKz = Utils.castView(view, R.id.fh_dd_kz, "field 'fhDdKz'", TextView.class);
    fhDdKzView = view;
    // The debouncing listener ignores further clicks on debounced views until it re-enables on a
    // later main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fhDdMjIv = Utils.findRequiredViewAsType(source, R.id.fh_dd_mj_iv, "field 'fhDdMjIv'", ImageView.class);
    target.fhDdMjXx = Utils.findRequiredViewAsType(source, R.id.fh_dd_mj_xx, "field 'fhDdMjXx'", TextView.class);
    target.fhDdMjTv1 = Utils.findRequiredViewAsType(source, R.id.fh_dd_mj_tv_1, "field 'fhDdMjTv1'", TextView.class);
    target.fhDdMjTv2 = Utils.findRequiredViewAsType(source, R.id.fh_dd_mj_tv_2, "field 'fhDdMjTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fh_dd_ff_m, "field 'fhDdFfM' and method 'onClick'");
    target.fhDdFfM = Utils.castView(view, R.id.fh_dd_ff_m, "field 'fhDdFfM'", LinearLayout.class);
    fhDdFfMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_dd_ff_u, "field 'fhDdFfU' and method 'onClick'");
    target.fhDdFfU = Utils.castView(view, R.id.fh_dd_ff_u, "field 'fhDdFfU'", LinearLayout.class);
    fhDdFfUView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_dd_ff_gs, "field 'fhDdFfGs' and method 'onClick'");
    target.fhDdFfGs = Utils.castView(view, R.id.fh_dd_ff_gs, "field 'fhDdFfGs'", TextView.class);
    fhDdFfGsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views get no listener here. fhDdFfOk only receives one later, in the
    // activity's address callback.
    target.fhDdFfDh = Utils.findRequiredViewAsType(source, R.id.fh_dd_ff_dh, "field 'fhDdFfDh'", EditText.class);
    target.oldOLl = Utils.findRequiredViewAsType(source, R.id.old_o_ll, "field 'oldOLl'", LinearLayout.class);
    target.fhDdFfOk = Utils.findRequiredViewAsType(source, R.id.fh_dd_ff_ok, "field 'fhDdFfOk'", TextView.class);
    target.fhDdFfMIv = Utils.findRequiredViewAsType(source, R.id.fh_dd_ff_m_iv, "field 'fhDdFfMIv'", ImageView.class);
    target.fhDdFfUIv = Utils.findRequiredViewAsType(source, R.id.fh_dd_ff_u_iv, "field 'fhDdFfUIv'", ImageView.class);
    target.fhDdFfULl = Utils.findRequiredViewAsType(source, R.id.fh_dd_ff_u_ll, "field 'fhDdFfULl'", LinearLayout.class);
    target.oldWFh = Utils.findRequiredViewAsType(source, R.id.old_w_fh, "field 'oldWFh'", LinearLayout.class);
    target.fhYFs = Utils.findRequiredViewAsType(source, R.id.fh_y_fs, "field 'fhYFs'", TextView.class);
    target.fhY1 = Utils.findRequiredViewAsType(source, R.id.fh_y_1, "field 'fhY1'", TextView.class);
    target.fhY2 = Utils.findRequiredViewAsType(source, R.id.fh_y_2, "field 'fhY2'", TextView.class);
    target.fhY3 = Utils.findRequiredViewAsType(source, R.id.fh_y_3, "field 'fhY3'", TextView.class);
    target.oldYFh = Utils.findRequiredViewAsType(source, R.id.old_y_fh, "field 'oldYFh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldOrderDetaActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even an exception later in this method leaves the
    // once-only guard in place.
    this.target = null;

    // Dropping each reference stops the activity from holding its views after unbind.
    target.fhDd = null;
    target.fhDdZt = null;
    target.fhDdUv = null;
    target.fhDdName = null;
    target.fhDdJg = null;
    target.fhDdKz = null;
    target.fhDdMjIv = null;
    target.fhDdMjXx = null;
    target.fhDdMjTv1 = null;
    target.fhDdMjTv2 = null;
    target.fhDdFfM = null;
    target.fhDdFfU = null;
    target.fhDdFfGs = null;
    target.fhDdFfDh = null;
    target.oldOLl = null;
    target.fhDdFfOk = null;
    target.fhDdFfMIv = null;
    target.fhDdFfUIv = null;
    target.fhDdFfULl = null;
    target.oldWFh = null;
    target.fhYFs = null;
    target.fhY1 = null;
    target.fhY2 = null;
    target.fhY3 = null;
    target.oldYFh = null;

    // Each listener captures target, so it is removed before the view reference is cleared.
    fhDdKzView.setOnClickListener(null);
    fhDdKzView = null;
    fhDdFfMView.setOnClickListener(null);
    fhDdFfMView = null;
    fhDdFfUView.setOnClickListener(null);
    fhDdFfUView = null;
    fhDdFfGsView.setOnClickListener(null);
    fhDdFfGsView = null;
  }
}
