/*
 * Connects ImageViewActivity's single image field to its view by resource id, and clears it on
 * unbind. A second unbind throws an IllegalStateException.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    // Uses the window's decor view as the root when looking up the image view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    this.target = target;

    // This is a required lookup, so a missing id or a view that is not an ImageView fails
    // immediately.
    target.Licenseimg = Utils.findRequiredViewAsType(source, R.id.Licenseimg, "field 'Licenseimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Licenseimg = null;
  }
}
