/*
 * Connects BingLi_bj_Activity to its layout. The constructor finds each view by id, stores it in
 * the activity's matching field, and routes clicks on the image slots, the submit button and the
 * back view to onViewClicked. The clicked views are also kept here so that unbind can detach their
 * listeners. unbind then clears every field and can succeed only once per binding.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class BingLi_bj_Activity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; that null state is what makes a second unbind call throw.
   */
  private BingLi_bj_Activity target;

  /**
   * Each kept view still holds a click listener that refers to the activity until unbind removes
   * it.
   */
  private View binliIv1View;

  private View binliIv2View;

  private View binliIv3View;

  private View binliIv4View;

  private View binliIv5View;

  private View btnTiView;

  private View imgTueiView;

  @UiThread
  public BingLi_bj_Activity_ViewBinding(BingLi_bj_Activity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingLi_bj_Activity_ViewBinding(final BingLi_bj_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, fails immediately with an exception whose message
    // includes the quoted field description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bingli_EditText = Utils.findRequiredViewAsType(source, R.id.bingli_EditText, "field 'bingli_EditText'", EditText.class);
    target.binli_size_tv = Utils.findRequiredViewAsType(source, R.id.binli_size_tv, "field 'binli_size_tv'", TextView.class);
    target.bingliMiaosuRl = Utils.findRequiredViewAsType(source, R.id.bingli_miaosu_rl, "field 'bingliMiaosuRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.binli_iv_1, "field 'bl_iv_1' and method 'onViewClicked'");
    target.bl_iv_1 = Utils.castView(view, R.id.binli_iv_1, "field 'bl_iv_1'", ImageView.class);
    binliIv1View = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binli_iv_2, "field 'bl_iv_2' and method 'onViewClicked'");
    target.bl_iv_2 = Utils.castView(view, R.id.binli_iv_2, "field 'bl_iv_2'", ImageView.class);
    binliIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binli_iv_3, "field 'bl_iv_3' and method 'onViewClicked'");
    target.bl_iv_3 = Utils.castView(view, R.id.binli_iv_3, "field 'bl_iv_3'", ImageView.class);
    binliIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bingliTp = Utils.findRequiredViewAsType(source, R.id.bingli_tp, "field 'bingliTp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.binli_iv_4, "field 'bl_iv_4' and method 'onViewClicked'");
    target.bl_iv_4 = Utils.castView(view, R.id.binli_iv_4, "field 'bl_iv_4'", ImageView.class);
    binliIv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binli_iv_5, "field 'bl_iv_5' and method 'onViewClicked'");
    target.bl_iv_5 = Utils.castView(view, R.id.binli_iv_5, "field 'bl_iv_5'", ImageView.class);
    binliIv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ti, "field 'btn_ti' and method 'onViewClicked'");
    target.btn_ti = Utils.castView(view, R.id.btn_ti, "field 'btn_ti'", Button.class);
    btnTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a click handler and no activity field, so only the listener is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.img_tuei, "method 'onViewClicked'");
    imgTueiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BingLi_bj_Activity target = this.target;
    // Calling unbind twice on the same binding is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // them would hit null.
    target.toolbar = null;
    target.bingli_EditText = null;
    target.binli_size_tv = null;
    target.bingliMiaosuRl = null;
    target.bl_iv_1 = null;
    target.bl_iv_2 = null;
    target.bl_iv_3 = null;
    target.bingliTp = null;
    target.bl_iv_4 = null;
    target.bl_iv_5 = null;
    target.btn_ti = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous click handler.
    binliIv1View.setOnClickListener(null);
    binliIv1View = null;
    binliIv2View.setOnClickListener(null);
    binliIv2View = null;
    binliIv3View.setOnClickListener(null);
    binliIv3View = null;
    binliIv4View.setOnClickListener(null);
    binliIv4View = null;
    binliIv5View.setOnClickListener(null);
    binliIv5View = null;
    btnTiView.setOnClickListener(null);
    btnTiView = null;
    imgTueiView.setOnClickListener(null);
    imgTueiView = null;
  }
}
