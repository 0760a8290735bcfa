/*
 * Binds three views of Order_OFFActivity by id, routes clicks on all three to the activity's
 * onClick, and undoes both the fields and the listeners in unbind. Each view is also kept in a
 * private field of its own, because unbind nulls the activity's fields first and still needs the
 * views to detach their listeners.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class Order_OFFActivity_ViewBinding implements Unbinder {
  private Order_OFFActivity target;

  private View imageView3ClickView;

  private View textView12ClickView;

  private View tvLookDetailClickView;

  @UiThread
  public Order_OFFActivity_ViewBinding(Order_OFFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_OFFActivity_ViewBinding(final Order_OFFActivity target, View source) {
    this.target = target;

    View view;
    // One findRequiredView call feeds both the field and the listener. castView then checks the
    // class, so a wrong type fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onClick'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    imageView3ClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls onClick once. The anonymous class captures target, which is why that
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView12, "field 'textView12' and method 'onClick'");
    target.textView12 = Utils.castView(view, R.id.textView12, "field 'textView12'", TextView.class);
    textView12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onClick'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    tvLookDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_OFFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView3 = null;
    target.textView12 = null;
    target.tvLookDetail = null;

    // Removing the listeners drops each view's hold on the captured activity; otherwise a view
    // outliving unbind would still call onClick on it.
    imageView3ClickView.setOnClickListener(null);
    imageView3ClickView = null;
    textView12ClickView.setOnClickListener(null);
    textView12ClickView = null;
    tvLookDetailClickView.setOnClickListener(null);
    tvLookDetailClickView = null;
  }
}
