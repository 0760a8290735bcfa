/*
 * Binds SwitchPostionAcitvity's three labels and the RecyclerView by id, and routes clicks on
 * ll_localpositon to the no-argument onViewClicked. unbind clears the fields and that listener,
 * and it may run only once.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SwitchPostionAcitvity_ViewBinding implements Unbinder {
  private SwitchPostionAcitvity target;

  private View llLocalpositonView;

  @UiThread
  public SwitchPostionAcitvity_ViewBinding(SwitchPostionAcitvity target) {
    // Looks views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchPostionAcitvity_ViewBinding(final SwitchPostionAcitvity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another view type.
    target.tvProvice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'tvProvice'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.recyclerCity = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recyclerCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_localpositon, "method 'onViewClicked'");
    llLocalpositonView = view;
    // The clicked view is dropped because the activity method takes no argument.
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
    SwitchPostionAcitvity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvice = null;
    target.tvCity = null;
    target.tvCountry = null;
    target.recyclerCity = null;

    llLocalpositonView.setOnClickListener(null);
    llLocalpositonView = null;
  }
}
