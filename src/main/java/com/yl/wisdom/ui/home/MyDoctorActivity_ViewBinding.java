/*
 * Connects the three option views of MyDoctorActivity to its single onViewClicked(View) handler
 * and removes those listeners in unbind(). No view fields are assigned, so the binder keeps its
 * own reference to each option view. The handler receives the tapped view and switches on its id.
 */
package com.yl.wisdom.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds MyDoctorActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class MyDoctorActivity_ViewBinding implements Unbinder {
  private MyDoctorActivity target;

  private View tvDoctorImagetextView;
  private View tvDoctorVideoView;
  private View tvDoctorMineView;

  @UiThread
  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorActivity_ViewBinding(final MyDoctorActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onViewClicked if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_doctor_imagetext, "method 'onViewClicked'");
    tvDoctorImagetextView = view;
    // Debounced: a click that arrives before the listener resets on the main thread is dropped, so
    // a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_video, "method 'onViewClicked'");
    tvDoctorVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_mine, "method 'onViewClicked'");
    tvDoctorMineView = view;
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
    MyDoctorActivity target = this.target;
    // unbind() may run only once; the null target marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listeners ends their hold on the activity they captured as target.
    tvDoctorImagetextView.setOnClickListener(null);
    tvDoctorImagetextView = null;
    tvDoctorVideoView.setOnClickListener(null);
    tvDoctorVideoView = null;
    tvDoctorMineView.setOnClickListener(null);
    tvDoctorMineView = null;
  }
}
