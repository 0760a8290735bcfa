/*
 * Fills the detail fragment's web view and text view from an inflated layout, and clears both on
 * unbind. The binding keeps a reference to the fragment until unbind.
 */
package com.yl.wisdom.fragment.business_circle_fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class Goods_DetaFragment_ViewBinding implements Unbinder {
  private Goods_DetaFragment target;

  @UiThread
  public Goods_DetaFragment_ViewBinding(Goods_DetaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, at bind time, if the id is absent or the view has another
    // type, instead of leaving the field null.
    target.w = Utils.findRequiredViewAsType(source, R.id.w, "field 'w'", WebView.class);
    target.sqGoodsDetaTextView = Utils.findRequiredViewAsType(source, R.id.sq_goods_deta_TextView, "field 'sqGoodsDetaTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Goods_DetaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.w = null;
    target.sqGoodsDetaTextView = null;
  }
}
