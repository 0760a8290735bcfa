/*
 * Binds five views of UploadCaseActivity by id and sends clicks on the submit view to
 * onViewClicked(View). The submit view is stored both on the activity and in the binder, because
 * unbind() nulls the activity's fields before it removes the listener through the binder's own
 * reference. unbind() may be called only once.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds UploadCaseActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class UploadCaseActivity_ViewBinding implements Unbinder {
  private UploadCaseActivity target;

  private View tvSubmitView;

  @UiThread
  public UploadCaseActivity_ViewBinding(UploadCaseActivity target) {
    // The decor view is the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCaseActivity_ViewBinding(final UploadCaseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget class throws IllegalStateException with the quoted field
    // name.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlCaseDescribe = Utils.findRequiredViewAsType(source, R.id.rl_case_describe, "field 'rlCaseDescribe'", RelativeLayout.class);
    target.recyclerPics = Utils.findRequiredViewAsType(source, R.id.recycler_pics, "field 'recyclerPics'", RecyclerView.class);
    // Looked up once, then cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced: a click that arrives before the shared reset runs is dropped, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked can check its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCaseActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescription = null;
    target.tvNum = null;
    target.rlCaseDescribe = null;
    target.recyclerPics = null;
    target.tvSubmit = null;

    // Uses the binder's own reference because target.tvSubmit was just nulled.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
