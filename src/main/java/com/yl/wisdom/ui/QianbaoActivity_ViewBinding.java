/*
 * Binds QianbaoActivity's tab layout, pager, amount text and two buttons to views found by id
 * under a root view. Clicks on both buttons go to the activity's shared onViewClicked with the
 * clicked view. unbind clears all five fields and both listeners, and it runs once per binding.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

public class QianbaoActivity_ViewBinding implements Unbinder {
  private QianbaoActivity target;

  /**
   * unbind nulls the activity's button fields before detaching listeners, so it uses these copies
   * for that step.
   */
  private View viewBtnChongzhi;

  private View viewBtnTixian;

  @UiThread
  public QianbaoActivity_ViewBinding(QianbaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianbaoActivity_ViewBinding(final QianbaoActivity target, View source) {
    this.target = target;

    target.tabLingqian = Utils.findRequiredViewAsType(source, R.id.tab_lingqian, "field 'tabLingqian'", TabLayout.class);
    target.vpLingqina = Utils.findRequiredViewAsType(source, R.id.vp_lingqina, "field 'vpLingqina'", ViewPager.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. The id must exist, and castView then
    // requires the view to be a Button.
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onViewClicked'");
    target.btnChongzhi = Utils.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'", Button.class);
    viewBtnChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onViewClicked'");
    target.btnTixian = Utils.castView(view, R.id.btn_tixian, "field 'btnTixian'", Button.class);
    viewBtnTixian = view;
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
    QianbaoActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLingqian = null;
    target.vpLingqina = null;
    target.tvMoney = null;
    target.btnChongzhi = null;
    target.btnTixian = null;

    viewBtnChongzhi.setOnClickListener(null);
    viewBtnChongzhi = null;
    viewBtnTixian.setOnClickListener(null);
    viewBtnTixian = null;
  }
}
