/*
 * Connects MyjifenActivity's tab layout, pager and score text fields to the views of its layout
 * and sends img_tuei clicks to onViewClicked. unbind clears the fields and that listener again.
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

public class MyjifenActivity_ViewBinding implements Unbinder {
  private MyjifenActivity target;

  private View imgTueiClick;

  @UiThread
  public MyjifenActivity_ViewBinding(MyjifenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyjifenActivity_ViewBinding(final MyjifenActivity target, View source) {
    this.target = target;

    View view;
    target.tabJifen = Utils.findRequiredViewAsType(source, R.id.tab_jifen, "field 'tabJifen'", TabLayout.class);
    target.vpJifen = Utils.findRequiredViewAsType(source, R.id.vp_jifen, "field 'vpJifen'", ViewPager.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The back image has no field on the target. It is kept only here so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_tuei, "method 'onViewClicked'");
    imgTueiClick = view;
    // The debouncing listener ignores quick repeated taps, so a double tap does not trigger back
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyjifenActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabJifen = null;
    target.vpJifen = null;
    target.tvScore = null;

    imgTueiClick.setOnClickListener(null);
    imgTueiClick = null;
  }
}
