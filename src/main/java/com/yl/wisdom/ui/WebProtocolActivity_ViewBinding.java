/*
 * Finds the WebView for WebProtocolActivity's webProtocal field in the given view tree. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class WebProtocolActivity_ViewBinding implements Unbinder {
  private WebProtocolActivity target;

  @UiThread
  public WebProtocolActivity_ViewBinding(WebProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebProtocolActivity_ViewBinding(WebProtocolActivity target, View source) {
    this.target = target;

    target.webProtocal = Utils.findRequiredViewAsType(source, R.id.web_protocal, "field 'webProtocal'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebProtocolActivity target = this.target;
    // unbind clears the field and the target once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webProtocal = null;
  }
}
