/*
 * Connects the order detail screen's widgets to the fields of an OrderDetaActivity, and later
 * releases them. The constructor looks up each widget by its resource id inside a source view and
 * stores it in the matching activity field. unbind clears the same fields and this object's own
 * reference, so the two lists must stay in step. Construction must come first, and unbind may run
 * only once per instance.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

/**
 * Acts as the Unbinder returned for one activity; each instance serves a single binding and cannot
 * be reused after unbind.
 */
public class OrderDetaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled, non-null from construction until unbind; a null value is how a
   * second unbind is detected.
   */
  private OrderDetaActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's inflated window content.
   */
  @UiThread
  public OrderDetaActivity_ViewBinding(OrderDetaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id that is absent, or whose view cannot be cast to the requested class, makes the lookup
   * throw rather than leave the field null, and the error names the field through the quoted
   * description string. Fields assigned before the failing line stay set.
   */
  @UiThread
  public OrderDetaActivity_ViewBinding(OrderDetaActivity target, View source) {
    this.target = target;

    // Ids and field names do not all share one prefix (poor_yg_iv goes into poorYgIv beside the
    // psor_ ones), so each line must match the activity's field name and the layout's id exactly.
    target.psorTTv1 = Utils.findRequiredViewAsType(source, R.id.psor_t_tv1, "field 'psorTTv1'", TextView.class);
    target.psorTTv2 = Utils.findRequiredViewAsType(source, R.id.psor_t_tv2, "field 'psorTTv2'", TextView.class);
    target.psorTTv3 = Utils.findRequiredViewAsType(source, R.id.psor_t_tv3, "field 'psorTTv3'", TextView.class);
    target.poorYgIv = Utils.findRequiredViewAsType(source, R.id.poor_yg_iv, "field 'poorYgIv'", ImageView.class);
    target.psorYgNamr = Utils.findRequiredViewAsType(source, R.id.psor_yg_namr, "field 'psorYgNamr'", TextView.class);
    target.psorYgSm = Utils.findRequiredViewAsType(source, R.id.psor_yg_sm, "field 'psorYgSm'", TextView.class);
    target.psorYgBh = Utils.findRequiredViewAsType(source, R.id.psor_yg_bh, "field 'psorYgBh'", TextView.class);
    target.psorYgDh = Utils.findRequiredViewAsType(source, R.id.psor_yg_dh, "field 'psorYgDh'", TextView.class);
    target.psorYgDz = Utils.findRequiredViewAsType(source, R.id.psor_yg_dz, "field 'psorYgDz'", TextView.class);
    target.psorYgFwz = Utils.findRequiredViewAsType(source, R.id.psor_yg_fwz, "field 'psorYgFwz'", TextView.class);
    target.psorYgJn = Utils.findRequiredViewAsType(source, R.id.psor_yg_jn, "field 'psorYgJn'", TextView.class);
    target.psorYg = Utils.findRequiredViewAsType(source, R.id.psor_yg, "field 'psorYg'", LinearLayout.class);
    target.psDetaMyIv = Utils.findRequiredViewAsType(source, R.id.ps_deta_my_iv, "field 'psDetaMyIv'", ImageView.class);
    target.psDetaDzTv1 = Utils.findRequiredViewAsType(source, R.id.ps_deta_dz_tv1, "field 'psDetaDzTv1'", TextView.class);
    target.psDetaDzTv2 = Utils.findRequiredViewAsType(source, R.id.ps_deta_dz_tv2, "field 'psDetaDzTv2'", TextView.class);
    target.psDetaTv3 = Utils.findRequiredViewAsType(source, R.id.ps_deta_tv3, "field 'psDetaTv3'", TextView.class);
    target.psorDdRecyclerView = Utils.findRequiredViewAsType(source, R.id.psor_dd_RecyclerView, "field 'psorDdRecyclerView'", RecyclerView.class);
    target.psorDdSj = Utils.findRequiredViewAsType(source, R.id.psor_dd_sj, "field 'psorDdSj'", TextView.class);
    target.psorDdBz = Utils.findRequiredViewAsType(source, R.id.psor_dd_bz, "field 'psorDdBz'", TextView.class);
    target.psorDdJn = Utils.findRequiredViewAsType(source, R.id.psor_dd_jn, "field 'psorDdJn'", TextView.class);
    target.psorDdJg = Utils.findRequiredViewAsType(source, R.id.psor_dd_jg, "field 'psorDdJg'", TextView.class);
    target.psorBTv1 = Utils.findRequiredViewAsType(source, R.id.psor_b_tv1, "field 'psorBTv1'", TextView.class);
    target.psorBTv2 = Utils.findRequiredViewAsType(source, R.id.psor_b_tv2, "field 'psorBTv2'", TextView.class);
    target.psorB = Utils.findRequiredViewAsType(source, R.id.psor_b, "field 'psorB'", RelativeLayout.class);
    target.psorDetaSj1 = Utils.findRequiredViewAsType(source, R.id.psor_deta_sj_1, "field 'psorDetaSj1'", TextView.class);
    target.psorDetaSj2 = Utils.findRequiredViewAsType(source, R.id.psor_deta_sj_2, "field 'psorDetaSj2'", TextView.class);
    target.psorDetaSj3 = Utils.findRequiredViewAsType(source, R.id.psor_deta_sj_3, "field 'psorDetaSj3'", TextView.class);
    target.psorDetaSj4 = Utils.findRequiredViewAsType(source, R.id.psor_deta_sj_4, "field 'psorDetaSj4'", TextView.class);
    // Container views are bound the same way as text and image views: the scroll view, the refresh
    // layout, and the psorYg, psorB and psorYgJnLl layouts. The inflated widget only has to be
    // assignable to the requested class.
    target.psorNestedScrollView = Utils.findRequiredViewAsType(source, R.id.psor_NestedScrollView, "field 'psorNestedScrollView'", NestedScrollView.class);
    target.psorYgJnLl = Utils.findRequiredViewAsType(source, R.id.psor_yg_jn_ll, "field 'psorYgJnLl'", LinearLayout.class);
    target.OrderDetaActivitySmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.OrderDetaActivity_SmartRefreshLayout, "field 'OrderDetaActivitySmartRefreshLayout'", SmartRefreshLayout.class);
    target.psorBTv0 = Utils.findRequiredViewAsType(source, R.id.psor_b_tv0, "field 'psorBTv0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetaActivity target = this.target;
    // A second call finds the reference already cleared and throws IllegalStateException instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer keeps the
    // activity reachable.
    this.target = null;

    // After these assignments, every bound field is null, so any code that touches them after
    // unbind sees null.
    target.psorTTv1 = null;
    target.psorTTv2 = null;
    target.psorTTv3 = null;
    target.poorYgIv = null;
    target.psorYgNamr = null;
    target.psorYgSm = null;
    target.psorYgBh = null;
    target.psorYgDh = null;
    target.psorYgDz = null;
    target.psorYgFwz = null;
    target.psorYgJn = null;
    target.psorYg = null;
    target.psDetaMyIv = null;
    target.psDetaDzTv1 = null;
    target.psDetaDzTv2 = null;
    target.psDetaTv3 = null;
    target.psorDdRecyclerView = null;
    target.psorDdSj = null;
    target.psorDdBz = null;
    target.psorDdJn = null;
    target.psorDdJg = null;
    target.psorBTv1 = null;
    target.psorBTv2 = null;
    target.psorB = null;
    target.psorDetaSj1 = null;
    target.psorDetaSj2 = null;
    target.psorDetaSj3 = null;
    target.psorDetaSj4 = null;
    target.psorNestedScrollView = null;
    target.psorYgJnLl = null;
    target.OrderDetaActivitySmartRefreshLayout = null;
    target.psorBTv0 = null;
  }
}
