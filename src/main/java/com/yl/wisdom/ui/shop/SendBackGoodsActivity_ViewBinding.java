/*
 * Wires SendBackGoodsActivity to its layout: five text views are stored in the activity's fields,
 * and the express-company row and the submit button each get a debounced listener that calls the
 * activity's onViewClicked with the clicked view. The two listened views have no activity field,
 * so they are kept here for unbind(), which nulls the fields, detaches both listeners and may run
 * only once.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds SendBackGoodsActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class SendBackGoodsActivity_ViewBinding implements Unbinder {
  private SendBackGoodsActivity target;

  private View rlExpressCompanyView;
  private View tvSubmitView;

  @UiThread
  public SendBackGoodsActivity_ViewBinding(SendBackGoodsActivity target) {
    // The decor view is the search root, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBackGoodsActivity_ViewBinding(final SendBackGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvMailName = Utils.findRequiredViewAsType(source, R.id.tv_mail_name, "field 'tvMailName'", TextView.class);
    target.tvMailPhone = Utils.findRequiredViewAsType(source, R.id.tv_mail_phone, "field 'tvMailPhone'", TextView.class);
    target.tvMailAddress = Utils.findRequiredViewAsType(source, R.id.tv_mail_address, "field 'tvMailAddress'", TextView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    // Only the listener is bound here; findRequiredView still throws if rl_express_company is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_express_company, "method 'onViewClicked'");
    rlExpressCompanyView = view;
    // Forwards the row's click to onViewClicked, which the activity dispatches by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    SendBackGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind() throws at the check instead of touching cleared
    // views.
    this.target = null;

    target.tvMailName = null;
    target.tvMailPhone = null;
    target.tvMailAddress = null;
    target.tvExpressCompany = null;
    target.etExpressNo = null;

    rlExpressCompanyView.setOnClickListener(null);
    rlExpressCompanyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
