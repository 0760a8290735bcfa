/*
 * Assigns the photo pager and the page-number label of PhotoBrowserActivity1 from the given root,
 * checking both types. The one-argument constructor uses the activity's decor view as root.
 * unbind() nulls both fields and may run only once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds PhotoBrowserActivity1's @BindView fields on the given root view; unbind() clears them.
 */
public class PhotoBrowserActivity1_ViewBinding implements Unbinder {
  private PhotoBrowserActivity1 target;

  @UiThread
  public PhotoBrowserActivity1_ViewBinding(PhotoBrowserActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBrowserActivity1_ViewBinding(final PhotoBrowserActivity1 target, View source) {
    this.target = target;

    // Throws at bind time if vp_photo is absent or is not a ViewPager.
    target.vpPhoto = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vpPhoto'", ViewPager.class);
    target.tvPhotoIndex = Utils.findRequiredViewAsType(source, R.id.tv_photo_index, "field 'tvPhotoIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowserActivity1 target = this.target;
    // Cleared before the fields, so any later unbind() call fails the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhoto = null;
    target.tvPhotoIndex = null;
  }
}
