/*
 * Looks up the views of a ZhandianActivity layout, stores them in the activity's fields, and sends
 * clicks on twelve of them to the activity's single onClick method. The two-argument constructor
 * searches for each id under the given root view, casts the result to the field's declared widget
 * type, and assigns it. For each clickable id it also keeps the plain View in a private field of
 * this class, so that unbind can detach the listener later. The one-argument constructor uses the
 * window's decor view as that root. A second call to unbind throws, and after the first call every
 * bound field of the activity is null.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class ZhandianActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private ZhandianActivity target;

  /**
   * These twelve plain views are the click-bound ones. Unbind nulls the activity's typed fields
   * before it detaches listeners, so it needs these separate references to reach the views.
   */
  private View imgTueiView;
  private View etJuzhuView;
  private View zdzcGsGetivView;
  private View zdzcSfzGetiv1View;
  private View zdzcSfzGetiv2View;
  private View btnTijiaoView;
  private View tvTView;
  private View tvAgreeMentView;
  private View tvLookExampleView;
  private View ivZhiDeleteView;
  private View ivZhengDeleteView;
  private View ivFanDeleteView;

  @UiThread
  public ZhandianActivity_ViewBinding(ZhandianActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhandianActivity_ViewBinding(final ZhandianActivity target, View source) {
    this.target = target;

    // A shared scratch variable. Each clickable id is found once as a plain View, cast for the
    // activity field, kept for unbind, and then given its listener, so there is no second lookup.
    View view;
    // The description string is used only in the error message that Utils raises when the id is
    // missing under source or has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_tuei, "field 'imgTuei' and method 'onClick'");
    target.imgTuei = Utils.castView(view, R.id.img_tuei, "field 'imgTuei'", ImageView.class);
    imgTueiView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by the v
    // it receives. The debouncing base class drops a click that arrives while an earlier one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etShenfen = Utils.findRequiredViewAsType(source, R.id.et_shenfen, "field 'etShenfen'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etDiqu = Utils.findRequiredViewAsType(source, R.id.et_diqu, "field 'etDiqu'", EditText.class);
    target.etFuwu = Utils.findRequiredViewAsType(source, R.id.et_fuwu, "field 'etFuwu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_juzhu, "field 'etJuzhu' and method 'onClick'");
    // etJuzhu is cast to TextView, while its neighbours are EditText. The class given here must
    // match the view's real type or castView throws.
    target.etJuzhu = Utils.castView(view, R.id.et_juzhu, "field 'etJuzhu'", TextView.class);
    etJuzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etXianju = Utils.findRequiredViewAsType(source, R.id.et_xianju, "field 'etXianju'", EditText.class);
    target.etErname = Utils.findRequiredViewAsType(source, R.id.et_ername, "field 'etErname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zdzc_gs_getiv, "field 'zdzcGsGetiv' and method 'onClick'");
    target.zdzcGsGetiv = Utils.castView(view, R.id.zdzc_gs_getiv, "field 'zdzcGsGetiv'", RelativeLayout.class);
    zdzcGsGetivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdzc_sfz_getiv_1, "field 'zdzcSfzGetiv1' and method 'onClick'");
    target.zdzcSfzGetiv1 = Utils.castView(view, R.id.zdzc_sfz_getiv_1, "field 'zdzcSfzGetiv1'", RelativeLayout.class);
    zdzcSfzGetiv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdzc_sfz_getiv_2, "field 'zdzcSfzGetiv2' and method 'onClick'");
    target.zdzcSfzGetiv2 = Utils.castView(view, R.id.zdzc_sfz_getiv_2, "field 'zdzcSfzGetiv2'", RelativeLayout.class);
    zdzcSfzGetiv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onClick'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rb1 is bound as a plain TextView, so the activity sees no checked-state API through this
    // field.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_t, "field 'tvT' and method 'onClick'");
    target.tvT = Utils.castView(view, R.id.tv_t, "field 'tvT'", TextView.class);
    tvTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is tv_agreement but the field is tvAgreeMent. The string names the field only for
    // error messages, so the different spelling does not affect lookup.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreeMent' and method 'onClick'");
    target.tvAgreeMent = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreeMent'", TextView.class);
    tvAgreeMentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three image views follow, with no listeners of their own. Their clickable containers
    // zdzcGsGetiv and the two zdzcSfzGetiv layouts were bound earlier.
    target.zdzcGsIv = Utils.findRequiredViewAsType(source, R.id.zdzc_gs_iv, "field 'zdzcGsIv'", ImageView.class);
    target.zdzcSfz1Iv = Utils.findRequiredViewAsType(source, R.id.zdzc_sfz_1_iv, "field 'zdzcSfz1Iv'", ImageView.class);
    target.zdzcSfz2Iv = Utils.findRequiredViewAsType(source, R.id.zdzc_sfz_2_iv, "field 'zdzcSfz2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_example, "field 'tvLookExample' and method 'onClick'");
    target.tvLookExample = Utils.castView(view, R.id.tv_look_example, "field 'tvLookExample'", TextView.class);
    tvLookExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhi_delete, "field 'ivZhiDelete' and method 'onClick'");
    target.ivZhiDelete = Utils.castView(view, R.id.iv_zhi_delete, "field 'ivZhiDelete'", ImageView.class);
    ivZhiDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zheng_delete, "field 'ivZhengDelete' and method 'onClick'");
    target.ivZhengDelete = Utils.castView(view, R.id.iv_zheng_delete, "field 'ivZhengDelete'", ImageView.class);
    ivZhengDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan_delete, "field 'ivFanDelete' and method 'onClick'");
    target.ivFanDelete = Utils.castView(view, R.id.iv_fan_delete, "field 'ivFanDelete'", ImageView.class);
    ivFanDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are display-only, so nothing about them is kept for unbind beyond the
    // activity field.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlXieYi = Utils.findRequiredViewAsType(source, R.id.rl_xieyi, "field 'rlXieYi'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // No cast is applied here, so viewBack stays a plain View in the activity.
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    target.etErsj = Utils.findRequiredViewAsType(source, R.id.et_ersj, "field 'etErsj'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhandianActivity target = this.target;
    // A second unbind ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so that even if a later step throws, this binding no longer
    // holds the activity and cannot be unbound twice.
    this.target = null;

    // Sets every field the constructor assigned back to null, including views without listeners,
    // so the activity stops pointing at the view tree.
    target.imgTuei = null;
    target.toolbar = null;
    target.etName = null;
    target.etShenfen = null;
    target.etDianhua = null;
    target.etDiqu = null;
    target.etFuwu = null;
    target.etJuzhu = null;
    target.etXianju = null;
    target.etErname = null;
    target.zdzcGsGetiv = null;
    target.zdzcSfzGetiv1 = null;
    target.zdzcSfzGetiv2 = null;
    target.btnTijiao = null;
    target.rb1 = null;
    target.tvT = null;
    target.tvAgreeMent = null;
    target.zdzcGsIv = null;
    target.zdzcSfz1Iv = null;
    target.zdzcSfz2Iv = null;
    target.tvLookExample = null;
    target.ivZhiDelete = null;
    target.ivZhengDelete = null;
    target.ivFanDelete = null;
    target.llStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.rlXieYi = null;
    target.tvTip = null;
    target.viewBack = null;
    target.etErsj = null;

    // Listeners are detached through this class's own references, because the activity fields are
    // already null. Each anonymous listener captures target, so leaving one attached would keep
    // the activity reachable from its view. The reference is dropped only after the listener is
    // detached.
    imgTueiView.setOnClickListener(null);
    imgTueiView = null;
    etJuzhuView.setOnClickListener(null);
    etJuzhuView = null;
    zdzcGsGetivView.setOnClickListener(null);
    zdzcGsGetivView = null;
    zdzcSfzGetiv1View.setOnClickListener(null);
    zdzcSfzGetiv1View = null;
    zdzcSfzGetiv2View.setOnClickListener(null);
    zdzcSfzGetiv2View = null;
    btnTijiaoView.setOnClickListener(null);
    btnTijiaoView = null;
    tvTView.setOnClickListener(null);
    tvTView = null;
    tvAgreeMentView.setOnClickListener(null);
    tvAgreeMentView = null;
    tvLookExampleView.setOnClickListener(null);
    tvLookExampleView = null;
    ivZhiDeleteView.setOnClickListener(null);
    ivZhiDeleteView = null;
    ivZhengDeleteView.setOnClickListener(null);
    ivZhengDeleteView = null;
    ivFanDeleteView.setOnClickListener(null);
    ivFanDeleteView = null;
  }
}
