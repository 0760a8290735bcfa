/*
 * Binds the fragment's TextView and WebView fields to the views with matching ids in the given
 * root, and clears them on unbind. Lookups fail when a view is missing or has the wrong type.
 */
package com.yl.wisdom.fragment.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class GoodDetailFragment_ViewBinding implements Unbinder {
  private GoodDetailFragment target;

  @UiThread
  public GoodDetailFragment_ViewBinding(GoodDetailFragment target, View source) {
    this.target = target;

    target.sqGoodsDetaTextView = Utils.findRequiredViewAsType(source, R.id.sq_goods_deta_TextView, "field 'sqGoodsDetaTextView'", TextView.class);
    target.w = Utils.findRequiredViewAsType(source, R.id.w, "field 'w'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailFragment target = this.target;
    // Clearing target makes a second unbind call fail instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqGoodsDetaTextView = null;
    target.w = null;
  }
}
