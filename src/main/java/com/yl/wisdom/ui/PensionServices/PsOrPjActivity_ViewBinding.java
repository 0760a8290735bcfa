/*
 * Wires a PsOrPjActivity to its views. It finds the three choice rows, the text box, the confirm
 * button and the three icon/label pairs, stores them in the activity's fields, and routes clicks
 * on the four clickable views to the activity's onClick. It also keeps its own references to those
 * four views, so unbind can detach their listeners as well as null the fields. unbind may run only
 * once.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class PsOrPjActivity_ViewBinding implements Unbinder {
  private PsOrPjActivity target;

  /**
   * Kept apart from the activity's fields so the listeners can still be removed after unbind has
   * nulled those fields.
   */
  private View psorPj1ClickView;
  private View psorPj2ClickView;
  private View psorPj3ClickView;
  private View psorPjOkClickView;

  @UiThread
  public PsOrPjActivity_ViewBinding(PsOrPjActivity target) {
    // Uses the decor view as the search root, so all ids must be in the activity's inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsOrPjActivity_ViewBinding(final PsOrPjActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found first as a plain View so a listener can be
    // attached, then cast to the field's declared type.
    View view;
    // Throws if the id is missing, and the message names both the field and the onClick method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.psor_pj_1, "field 'psorPj1' and method 'onClick'");
    target.psorPj1 = Utils.castView(view, R.id.psor_pj_1, "field 'psorPj1'", LinearLayout.class);
    psorPj1ClickView = view;
    // The debouncing listener collapses rapid repeated taps into one call, then forwards the
    // tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured activity, which this listener keeps referenced until unbind
        // removes it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psor_pj_2, "field 'psorPj2' and method 'onClick'");
    target.psorPj2 = Utils.castView(view, R.id.psor_pj_2, "field 'psorPj2'", LinearLayout.class);
    psorPj2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psor_pj_3, "field 'psorPj3' and method 'onClick'");
    target.psorPj3 = Utils.castView(view, R.id.psor_pj_3, "field 'psorPj3'", LinearLayout.class);
    psorPj3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text box has no click handler, so it uses the single typed lookup.
    target.psorPjEt = Utils.findRequiredViewAsType(source, R.id.psor_pj_et, "field 'psorPjEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.psor_pj_ok, "field 'psorPjOk' and method 'onClick'");
    target.psorPjOk = Utils.castView(view, R.id.psor_pj_ok, "field 'psorPjOk'", TextView.class);
    psorPjOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Icons and labels are only restyled by the activity, so they need fields but no listeners.
    target.psorPjIv1 = Utils.findRequiredViewAsType(source, R.id.psor_pj_iv1, "field 'psorPjIv1'", ImageView.class);
    target.psorPjTv1 = Utils.findRequiredViewAsType(source, R.id.psor_pj_tv1, "field 'psorPjTv1'", TextView.class);
    target.psorPjIv2 = Utils.findRequiredViewAsType(source, R.id.psor_pj_iv2, "field 'psorPjIv2'", ImageView.class);
    target.psorPjTv2 = Utils.findRequiredViewAsType(source, R.id.psor_pj_tv2, "field 'psorPjTv2'", TextView.class);
    target.psorPjIv3 = Utils.findRequiredViewAsType(source, R.id.psor_pj_iv3, "field 'psorPjIv3'", ImageView.class);
    target.psorPjTv3 = Utils.findRequiredViewAsType(source, R.id.psor_pj_tv3, "field 'psorPjTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsOrPjActivity target = this.target;
    // A repeated unbind finds the reference already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned.
    target.psorPj1 = null;
    target.psorPj2 = null;
    target.psorPj3 = null;
    target.psorPjEt = null;
    target.psorPjOk = null;
    target.psorPjIv1 = null;
    target.psorPjTv1 = null;
    target.psorPjIv2 = null;
    target.psorPjTv2 = null;
    target.psorPjIv3 = null;
    target.psorPjTv3 = null;

    // Detaches each listener through the saved view, since the listeners hold the activity and
    // would otherwise keep it reachable from the views.
    psorPj1ClickView.setOnClickListener(null);
    psorPj1ClickView = null;
    psorPj2ClickView.setOnClickListener(null);
    psorPj2ClickView = null;
    psorPj3ClickView.setOnClickListener(null);
    psorPj3ClickView = null;
    psorPjOkClickView.setOnClickListener(null);
    psorPjOkClickView = null;
  }
}
