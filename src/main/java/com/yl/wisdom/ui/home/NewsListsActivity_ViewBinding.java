/*
 * Finds the list and the refresh layout of NewsListsActivity by id and stores them on the
 * activity. unbind() nulls both, and that is why the activity's stopRefresh checks refreshLayout
 * for null.
 */
package com.yl.wisdom.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

/**
 * Binds NewsListsActivity's @BindView fields on the given root view; unbind() clears them.
 */
public class NewsListsActivity_ViewBinding implements Unbinder {
  private NewsListsActivity target;

  @UiThread
  public NewsListsActivity_ViewBinding(NewsListsActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListsActivity_ViewBinding(final NewsListsActivity target, View source) {
    this.target = target;

    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
    // The view must be a SmartRefreshLayout, or the lookup throws IllegalStateException.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListsActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNews = null;
    target.refreshLayout = null;
  }
}
