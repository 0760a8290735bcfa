/*
 * Binds HongbaoActivity's annotated fields to views in its layout and sends taps on the back and
 * cash-out views to onViewClicked. unbind undoes all of this. The one-argument constructor
 * searches the window's decor view; the two-argument one does the lookups. A required lookup fails
 * at bind time if the id is missing or the view has the wrong type. A binding can be cleared only
 * once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

public class HongbaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private HongbaoActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View btnTixianView;
  private View imgHueiView;

  @UiThread
  public HongbaoActivity_ViewBinding(HongbaoActivity target) {
    // Uses the whole window as the search root, so every id must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongbaoActivity_ViewBinding(final HongbaoActivity target, View source) {
    this.target = target;

    View view;
    target.tvLingqu = Utils.findRequiredViewAsType(source, R.id.tv_lingqu, "field 'tvLingqu'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.tabTixian = Utils.findRequiredViewAsType(source, R.id.tab_tixian, "field 'tabTixian'", TabLayout.class);
    target.vpTixian = Utils.findRequiredViewAsType(source, R.id.vp_tixian, "field 'vpTixian'", ViewPager.class);
    target.tvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tvRedpack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onViewClicked'");
    btnTixianView = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_huei, "method 'onViewClicked'");
    imgHueiView = view;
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
    HongbaoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked spent even if a later step
    // fails.
    this.target = null;

    target.tvLingqu = null;
    target.tvTixian = null;
    target.tabTixian = null;
    target.vpTixian = null;
    target.tvRedpack = null;

    // Listeners are removed so the views no longer hold callbacks that point back into the
    // activity.
    btnTixianView.setOnClickListener(null);
    btnTixianView = null;
    imgHueiView.setOnClickListener(null);
    imgHueiView = null;
  }
}
