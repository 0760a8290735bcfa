/*
 * Finds RelationAlipayActivity's two input fields, two groups and two display text views in its
 * layout and assigns them to the activity's fields. It then routes taps on the save view to
 * onViewClicked, passing the tapped view. unbind clears those fields and the listener, and it can
 * be called only once.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class RelationAlipayActivity_ViewBinding implements Unbinder {
  private RelationAlipayActivity target;

  private View tvSaveView;

  @UiThread
  public RelationAlipayActivity_ViewBinding(RelationAlipayActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationAlipayActivity_ViewBinding(final RelationAlipayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field.
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", Group.class);
    target.tvAlipayRealName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_real_name, "field 'tvAlipayRealName'", TextView.class);
    target.tvAlipayRealAcount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_real_acount, "field 'tvAlipayRealAcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    // Passes the tapped view on, because onViewClicked uses its id for the repeat-tap guard.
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
    RelationAlipayActivity target = this.target;
    // The target is nulled first, so a second unbind fails here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAlipayAccount = null;
    target.etAlipayName = null;
    target.group = null;
    target.group2 = null;
    target.tvAlipayRealName = null;
    target.tvAlipayRealAcount = null;

    // Removing the listener drops the reference chain from the save view to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
