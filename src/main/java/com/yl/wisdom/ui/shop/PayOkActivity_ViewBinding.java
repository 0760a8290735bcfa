/*
 * Connects PayOkActivity's layout views to its fields and click handler. The constructor looks up
 * four required views by id in the source view and assigns them to the activity's fields. It also
 * attaches debounced click listeners to the two text views, and both listeners call onViewClicked.
 * unbind clears the fields and listeners, and it can succeed only once.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class PayOkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  private PayOkActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener. The next field does the same for
   * the second button.
   */
  private View view2131297976;

  private View view2131298054;

  @UiThread
  public PayOkActivity_ViewBinding(PayOkActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOkActivity_ViewBinding(final PayOkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onViewClicked'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    view2131297976 = view;
    // The debouncing listener forwards the click to onViewClicked, where the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_shop, "field 'tvScanShop' and method 'onViewClicked'");
    target.tvScanShop = Utils.castView(view, R.id.tv_scan_shop, "field 'tvScanShop'", TextView.class);
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerviewTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerview_tuijian, "field 'recyclerviewTuijian'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOkActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLookOrder = null;
    target.tvScanShop = null;
    target.recyclerviewTuijian = null;
    target.mSmartRefreshLayout = null;

    // Detaching the listeners drops their references to the activity held by the captured target.
    view2131297976.setOnClickListener(null);
    view2131297976 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
  }
}
