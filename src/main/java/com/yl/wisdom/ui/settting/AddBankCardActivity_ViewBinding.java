/*
 * Wires AddBankCardActivity's annotated fields to views in its layout and sends clicks on the bank
 * selector, code button, add button and agreement link to onViewClicked. Each lookup requires the
 * view to exist with the field's type. The four clickable views are kept so unbind can remove
 * their listeners. unbind nulls every bound field, detaches the listeners and throws if run twice.
 */
package com.yl.wisdom.ui.settting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View etBankView;
  private View tvCatchCodeView;
  private View tvAddView;
  private View tvReadProtocolView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the activity window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cbRead'", CheckBox.class);
    // et_bank is both a field and a click source, so it is looked up once and cast to TextView.
    view = Utils.findRequiredView(source, R.id.et_bank, "field 'etBank' and method 'onViewClicked'");
    target.etBank = Utils.castView(view, R.id.et_bank, "field 'etBank'", TextView.class);
    etBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_catch_code is bound to the field tvCode; the countdown and resumeStatus
    // both drive this field.
    view = Utils.findRequiredView(source, R.id.tv_catch_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_catch_code, "field 'tvCode'", TextView.class);
    tvCatchCodeView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession before they reach
    // onViewClicked, since this activity has no debounce of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_protocol, "method 'onViewClicked'");
    tvReadProtocolView = view;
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
    AddBankCardActivity target = this.target;
    // target is cleared first, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdNum = null;
    target.etCardNum = null;
    target.etPhone = null;
    target.etCode = null;
    target.cbRead = null;
    target.etBank = null;
    target.tvCode = null;

    // Listeners are detached so the retained views no longer call into the activity.
    etBankView.setOnClickListener(null);
    etBankView = null;
    tvCatchCodeView.setOnClickListener(null);
    tvCatchCodeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReadProtocolView.setOnClickListener(null);
    tvReadProtocolView = null;
  }
}
