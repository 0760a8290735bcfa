/*
 * Looks up the views of RealNameAuthActivity's layout, stores them in the activity's fields, and
 * sends taps on the submit view to its onViewClicked method. The constructor does every lookup at
 * once, against either a given root view or the activity window's decor view, and unbind reverses
 * that work. An instance can be unbound only once; a second call throws.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. It is set to null on unbind, so this
   * object stops referring to the activity and a repeat unbind can be detected.
   */
  private RealNameAuthActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View tvSubmitView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // or the view has the wrong type. The layout and the fields must therefore stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.rlAuth = Utils.findRequiredViewAsType(source, R.id.rl_auth, "field 'rlAuth'", RelativeLayout.class);
    target.rlNoAuth = Utils.findRequiredViewAsType(source, R.id.rl_no_auth, "field 'rlNoAuth'", RelativeLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIDNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIDNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The debouncing listener filters rapid repeat taps before they reach the activity. The tapped
    // view is not passed on, because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here and never touches the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etName = null;
    target.tvCard = null;
    target.etCard = null;
    target.rlAuth = null;
    target.rlNoAuth = null;
    target.tvRealName = null;
    target.tvIDNum = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous listener.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
