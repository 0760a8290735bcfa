/*
 * Connects each annotated view field of EvaluationActivity to the view with the matching resource
 * id, and clears those fields again when unbind is called. The single-argument constructor uses
 * the window's decor view as the root that is searched. Every lookup is required, so a missing id
 * or a view of the wrong type fails at binding time instead of leaving a field null.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;
import com.yl.wisdom.view.starview.StarBarView;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is held only until unbind.
   */
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Searches the whole window, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.starBarView = Utils.findRequiredViewAsType(source, R.id.starBarView, "field 'starBarView'", StarBarView.class);
    target.orderPjEditText = Utils.findRequiredViewAsType(source, R.id.order_pj_EditText, "field 'orderPjEditText'", EditText.class);
    target.orderPjTextViewOk = Utils.findRequiredViewAsType(source, R.id.order_pj_TextView_ok, "field 'orderPjTextViewOk'", TextView.class);
    target.orderPjTextView = Utils.findRequiredViewAsType(source, R.id.order_pj_TextView, "field 'orderPjTextView'", TextView.class);
    target.eva1 = Utils.findRequiredViewAsType(source, R.id.eva_1, "field 'eva1'", TextView.class);
    target.eva2 = Utils.findRequiredViewAsType(source, R.id.eva_2, "field 'eva2'", TextView.class);
    target.starBarViewP = Utils.findRequiredViewAsType(source, R.id.starBarView_p, "field 'starBarViewP'", StarBarView.class);
    target.orderPjTextViewP = Utils.findRequiredViewAsType(source, R.id.order_pj_TextView_p, "field 'orderPjTextViewP'", TextView.class);
    target.orderPjTextViewOkP = Utils.findRequiredViewAsType(source, R.id.order_pj_TextView_ok_p, "field 'orderPjTextViewOkP'", TextView.class);
    target.mRecyclerViewShop = Utils.findRequiredViewAsType(source, R.id.order_pj_RecyclerView_p, "field 'mRecyclerViewShop'", RecyclerView.class);
    target.orderPjLl1 = Utils.findRequiredViewAsType(source, R.id.order_pj_ll_1, "field 'orderPjLl1'", LinearLayout.class);
    target.orderPjLl2 = Utils.findRequiredViewAsType(source, R.id.order_pj_ll_2, "field 'orderPjLl2'", LinearLayout.class);
    target.orderPjSj = Utils.findRequiredViewAsType(source, R.id.order_pj_sj, "field 'orderPjSj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means a later unbind call is rejected even
    // if clearing fails partway.
    this.target = null;

    // Setting every bound field to null releases the views, so the activity does not keep them
    // after unbinding.
    target.starBarView = null;
    target.orderPjEditText = null;
    target.orderPjTextViewOk = null;
    target.orderPjTextView = null;
    target.eva1 = null;
    target.eva2 = null;
    target.starBarViewP = null;
    target.orderPjTextViewP = null;
    target.orderPjTextViewOkP = null;
    target.mRecyclerViewShop = null;
    target.orderPjLl1 = null;
    target.orderPjLl2 = null;
    target.orderPjSj = null;
  }
}
