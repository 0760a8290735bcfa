/*
 * Connects RefundEditActivity's layout views to its fields and click handler. Five required views
 * are looked up by id in the source view and stored in the activity's fields. The select-all row
 * and the confirm button also get debounced click listeners, and both call onViewClicked. unbind
 * clears every field and detaches both listeners. After that the bindings are spent, and a second
 * unbind throws.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class RefundEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means unbind has already run.
   */
  private RefundEditActivity target;

  /**
   * Kept so unbind can remove the select-all row's listener. The next field does the same for the
   * confirm button.
   */
  private View view2131296987;

  private View view2131298109;

  @UiThread
  public RefundEditActivity_ViewBinding(RefundEditActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundEditActivity_ViewBinding(final RefundEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView. The
    // string names the field in that error.
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    // This view is needed both as a field and as a click source, so it is fetched once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onViewClicked'");
    target.llCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131298109 = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
    target.recyclerShopcard = Utils.findRequiredViewAsType(source, R.id.recycler_shopcard, "field 'recyclerShopcard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundEditActivity target = this.target;
    // The guard makes a repeated unbind fail loudly instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckAll = null;
    target.llCheckAll = null;
    target.tvSure = null;
    target.relativelayout = null;
    target.recyclerShopcard = null;

    // Detaching the listeners removes the captured reference to the activity held by each view.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131298109.setOnClickListener(null);
    view2131298109 = null;
  }
}
