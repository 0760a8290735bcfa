/*
 * Fills CollectActivity's tab strip and pager fields from the root view and sends debounced taps
 * on the publish button to onViewClicked. The button is kept in tvPublishCollectView, because the
 * activity has no field for it and unbind must detach its listener. unbind nulls both activity
 * fields, then the listener, and throws on a second call.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;

/**
 * Binds CollectActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View tvPublishCollectView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // The decor view is the root, so this must run after the content view is set; any missing id
    // makes its lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_collect, "method 'onViewClicked'");
    tvPublishCollectView = view;
    // The debouncing listener ignores a repeat tap that arrives before it is re-enabled on the
    // main thread, so a fast double tap opens CreateAuctionActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind fails at the check above instead of
    // touching cleared fields.
    this.target = null;

    target.tabCollect = null;
    target.vpCollect = null;

    tvPublishCollectView.setOnClickListener(null);
    tvPublishCollectView = null;
  }
}
