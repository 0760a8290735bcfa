/*
 * Connects CaseDetailActivity's annotated view fields and click handlers to views found under a
 * root view, and clears them again in unbind. The constructor fills the four view fields and
 * routes both the edit and the delete button to the single onViewClicked method, which tells them
 * apart by view id. The two button views are kept here so that unbind can remove their listeners.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  private CaseDetailActivity target;

  private View tvCaseEditView;

  private View tvCaseDeleteView;

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.blDMs = Utils.findRequiredViewAsType(source, R.id.bl_d_ms, "field 'blDMs'", TextView.class);
    target.recyclerCasePic = Utils.findRequiredViewAsType(source, R.id.recycler_case_pic, "field 'recyclerCasePic'", RecyclerView.class);
    target.llCaseOpration = Utils.findRequiredViewAsType(source, R.id.ll_case_opration, "field 'llCaseOpration'", LinearLayout.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    view = Utils.findRequiredView(source, R.id.tv_case_edit, "method 'onViewClicked'");
    tvCaseEditView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not start two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_case_delete, "method 'onViewClicked'");
    tvCaseDeleteView = view;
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
    CaseDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blDMs = null;
    target.recyclerCasePic = null;
    target.llCaseOpration = null;
    target.parent = null;

    // The listeners are removed so the buttons no longer call back into the activity.
    tvCaseEditView.setOnClickListener(null);
    tvCaseEditView = null;
    tvCaseDeleteView.setOnClickListener(null);
    tvCaseDeleteView = null;
  }
}
