/*
 * Wires ShangchuanActivity's ten annotated fields to their layout views. Clicks on the five image
 * slots and the submit button go to onViewClicked through debounced listeners. The constructor
 * must run before the activity touches those fields. unbind nulls every field and detaches the six
 * listeners, and a second unbind throws because target is already null.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class ShangchuanActivity_ViewBinding implements Unbinder {
  private ShangchuanActivity target;

  /**
   * Each clickable view is kept here, apart from the target's fields, so unbind can still remove
   * its listener after those fields are nulled.
   */
  private View binliIv1View;

  private View binliIv2View;

  private View binliIv3View;

  private View binliIv4View;

  private View binliIv5View;

  private View btnTiView;

  @UiThread
  public ShangchuanActivity_ViewBinding(ShangchuanActivity target) {
    // Searches the whole window from the decor view; the two-argument form lets a caller pass a
    // narrower root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangchuanActivity_ViewBinding(final ShangchuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the named type; the
    // quoted text names the field in that error.
    target.bingli_EditText = Utils.findRequiredViewAsType(source, R.id.bingli_EditText, "field 'bingli_EditText'", EditText.class);
    target.binli_size_tv = Utils.findRequiredViewAsType(source, R.id.binli_size_tv, "field 'binli_size_tv'", TextView.class);
    target.bingliMiaosuRl = Utils.findRequiredViewAsType(source, R.id.bingli_miaosu_rl, "field 'bingliMiaosuRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.binli_iv_1, "field 'bl_iv_1' and method 'onViewClicked'");
    target.bl_iv_1 = Utils.castView(view, R.id.binli_iv_1, "field 'bl_iv_1'", ImageView.class);
    binliIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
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
    // DebouncingOnClickListener ignores clicks that arrive before the main thread handles the
    // re-enable posted by the first click, so rapid taps on submit run onViewClicked once.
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
    ShangchuanActivity target = this.target;
    // Stops a second unbind before it reaches listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from holding the old activity through the anonymous
    // listener classes.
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
  }
}
