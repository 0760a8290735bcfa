/*
 * ButterKnife view binding for YL_OKActivity: the constructors find the image and the three texts
 * by id under the given root, or under the window decor view, and store them in the activity's
 * fields. They throw if one is missing or has another type. unbind nulls those fields and the
 * target.
 */
package com.yl.wisdom.ui.PensionServices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class YL_OKActivity_ViewBinding implements Unbinder {
  private YL_OKActivity target;

  @UiThread
  public YL_OKActivity_ViewBinding(YL_OKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YL_OKActivity_ViewBinding(YL_OKActivity target, View source) {
    this.target = target;

    target.TOk1 = Utils.findRequiredViewAsType(source, R.id.T_Ok_1, "field 'TOk1'", ImageView.class);
    target.TOk2 = Utils.findRequiredViewAsType(source, R.id.T_Ok_2, "field 'TOk2'", TextView.class);
    target.TOk3 = Utils.findRequiredViewAsType(source, R.id.T_Ok_3, "field 'TOk3'", TextView.class);
    target.TOK4 = Utils.findRequiredViewAsType(source, R.id.T_OK_4, "field 'TOK4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YL_OKActivity target = this.target;
    // Calling unbind a second time throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TOk1 = null;
    target.TOk2 = null;
    target.TOk3 = null;
    target.TOK4 = null;
  }
}
