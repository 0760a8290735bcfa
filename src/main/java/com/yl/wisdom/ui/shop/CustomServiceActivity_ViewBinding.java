/*
 * Binds the form's views onto the activity: type and count rows, amount texts, reason input,
 * picture list and submit button. Clicks on the reason row, tv_edit and the submit button all go
 * to a single onViewClicked(View), which has to tell them apart by id. tv_submit and
 * rl_service_reason are both fields and click targets, so each is found once, cast and given a
 * listener; tv_edit is click-only. unbind nulls all sixteen fields, then detaches the three
 * listeners.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds CustomServiceActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class CustomServiceActivity_ViewBinding implements Unbinder {
  private CustomServiceActivity target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View rlServiceReasonView;
  private View tvEditView;
  private View tvSubmitView;

  @UiThread
  public CustomServiceActivity_ViewBinding(CustomServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServiceActivity_ViewBinding(final CustomServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    // rl_service_type and rl_service_num are bound as plain fields; this binding attaches no
    // listener to them.
    target.rlServiceType = Utils.findRequiredViewAsType(source, R.id.rl_service_type, "field 'rlServiceType'", RelativeLayout.class);
    target.rlServiceNum = Utils.findRequiredViewAsType(source, R.id.rl_service_num, "field 'rlServiceNum'", RelativeLayout.class);
    // tv_reduce and tv_add are plain fields as well, with no click handler from this binding.
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Throws if et_reason is not an EditText, for example if the layout makes it a plain TextView.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.recyclerPics = Utils.findRequiredViewAsType(source, R.id.recycler_pics, "field 'recyclerPics'", RecyclerView.class);
    // The message names both the field and the method, so a missing tv_submit reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced: a second tap before the listener is re-enabled is dropped, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReasonShow = Utils.findRequiredViewAsType(source, R.id.tv_reason_show, "field 'tvReasonShow'", TextView.class);
    target.tvServiceReason = Utils.findRequiredViewAsType(source, R.id.tv_service_reason, "field 'tvServiceReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_reason, "field 'rlServiceReason' and method 'onViewClicked'");
    target.rlServiceReason = Utils.castView(view, R.id.rl_service_reason, "field 'rlServiceReason'", RelativeLayout.class);
    rlServiceReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here parent must be a NestedScrollView; in ModifyInfoActivity the field of the same name is
    // a LinearLayout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", NestedScrollView.class);
    // tv_edit only triggers onViewClicked; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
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
    CustomServiceActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.recyclerGoods = null;
    target.rlServiceType = null;
    target.rlServiceNum = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvRealMoney = null;
    target.tvMoney = null;
    target.etReason = null;
    target.recyclerPics = null;
    target.tvSubmit = null;
    target.tvReasonShow = null;
    target.tvServiceReason = null;
    target.rlServiceReason = null;
    target.parent = null;

    // The listeners capture the activity as target, so detaching them lets go of it.
    rlServiceReasonView.setOnClickListener(null);
    rlServiceReasonView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
