/*
 * Connects ShangquanActivity's view fields to the views in its layout and routes taps on ten of
 * them to the activity's single onClick method. The constructor looks up each view by resource id
 * under a source view, which is the window's decor view by default. It casts each view to the
 * field's declared type and writes it into the activity. Clickable views also get a debouncing
 * listener and are kept in this object's own fields. A later, single call to unbind clears the
 * activity's fields and detaches those listeners. A lookup that finds no view, or a view of the
 * wrong type, throws during construction, so the layout must contain every id used here.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class ShangquanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ShangquanActivity target;

  /**
   * Each of these ten fields keeps a clickable view so unbind can still remove its listener after
   * the matching activity field has been cleared.
   */
  private View imgTueiClickView;

  private View sqLl1ClickView;

  private View sqLl2ClickView;

  private View sqLl3ClickView;

  private View sqLl4ClickView;

  private View sqLl5ClickView;

  private View sqLl6ClickView;

  private View sqLl7ClickView;

  private View sqLl8ClickView;

  private View sqBIv2ClickView;

  @UiThread
  public ShangquanActivity_ViewBinding(ShangquanActivity target) {
    // Searching the decor view lets ids anywhere in the window resolve, but the activity's content
    // view must already be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangquanActivity_ViewBinding(final ShangquanActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.img_tuei, "field 'imgTuei' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws if it is another type, so
    // layout and field type must agree.
    target.imgTuei = Utils.castView(view, R.id.img_tuei, "field 'imgTuei'", RelativeLayout.class);
    imgTueiClickView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession before
    // forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten clickable views call the same onClick, so the activity has to tell them apart by
        // the clicked view, for example its id.
        target.onClick(clicked);
      }
    });
    // Toolbar and the icon fields are bound without listeners, so taps on them do not reach
    // onClick.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_1, "field 'sqLl1' and method 'onClick'");
    target.sqLl1 = Utils.castView(view, R.id.sq_ll_1, "field 'sqLl1'", LinearLayout.class);
    sqLl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconmenzhen = Utils.findRequiredViewAsType(source, R.id.iconmenzhen, "field 'iconmenzhen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_2, "field 'sqLl2' and method 'onClick'");
    target.sqLl2 = Utils.castView(view, R.id.sq_ll_2, "field 'sqLl2'", LinearLayout.class);
    sqLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconjiazhen = Utils.findRequiredViewAsType(source, R.id.iconjiazhen, "field 'iconjiazhen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_3, "field 'sqLl3' and method 'onClick'");
    target.sqLl3 = Utils.castView(view, R.id.sq_ll_3, "field 'sqLl3'", LinearLayout.class);
    sqLl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconbaojian = Utils.findRequiredViewAsType(source, R.id.iconbaojian, "field 'iconbaojian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_4, "field 'sqLl4' and method 'onClick'");
    target.sqLl4 = Utils.castView(view, R.id.sq_ll_4, "field 'sqLl4'", LinearLayout.class);
    sqLl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconchaoshi = Utils.findRequiredViewAsType(source, R.id.iconchaoshi, "field 'iconchaoshi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_5, "field 'sqLl5' and method 'onClick'");
    target.sqLl5 = Utils.castView(view, R.id.sq_ll_5, "field 'sqLl5'", LinearLayout.class);
    sqLl5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconjiadian = Utils.findRequiredViewAsType(source, R.id.iconjiadian, "field 'iconjiadian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_6, "field 'sqLl6' and method 'onClick'");
    target.sqLl6 = Utils.castView(view, R.id.sq_ll_6, "field 'sqLl6'", LinearLayout.class);
    sqLl6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconkaisuo = Utils.findRequiredViewAsType(source, R.id.iconkaisuo, "field 'iconkaisuo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_7, "field 'sqLl7' and method 'onClick'");
    target.sqLl7 = Utils.castView(view, R.id.sq_ll_7, "field 'sqLl7'", LinearLayout.class);
    sqLl7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iconqita = Utils.findRequiredViewAsType(source, R.id.iconqita, "field 'iconqita'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll_8, "field 'sqLl8' and method 'onClick'");
    target.sqLl8 = Utils.castView(view, R.id.sq_ll_8, "field 'sqLl8'", LinearLayout.class);
    sqLl8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the eight sq_ll_* rows, this clickable view must be an ImageView.
    view = Utils.findRequiredView(source, R.id.sq_b_iv_2, "field 'sqBIv2' and method 'onClick'");
    target.sqBIv2 = Utils.castView(view, R.id.sq_b_iv_2, "field 'sqBIv2'", ImageView.class);
    sqBIv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both RecyclerViews and the refresh layout are plain field bindings; adapters and refresh
    // handling are left to the activity.
    target.foundRecyclerView = Utils.findRequiredViewAsType(source, R.id.found_RecyclerView, "field 'foundRecyclerView'", RecyclerView.class);
    target.mRecyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recycler_shop, "field 'mRecyclerViewShop'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangquanActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click-view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call sees null and fails fast, even if nulling below
    // is interrupted.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after its layout is gone;
    // code that reads these fields after unbind gets null.
    target.imgTuei = null;
    target.toolbar = null;
    target.sqLl1 = null;
    target.iconmenzhen = null;
    target.sqLl2 = null;
    target.iconjiazhen = null;
    target.sqLl3 = null;
    target.iconbaojian = null;
    target.sqLl4 = null;
    target.iconchaoshi = null;
    target.sqLl5 = null;
    target.iconjiadian = null;
    target.sqLl6 = null;
    target.iconkaisuo = null;
    target.sqLl7 = null;
    target.iconqita = null;
    target.sqLl8 = null;
    target.sqBIv2 = null;
    target.foundRecyclerView = null;
    target.mRecyclerViewShop = null;
    target.mSmartRefreshLayout = null;

    // Listeners are removed through the saved view references because the activity fields pointing
    // at the same views were nulled above.
    imgTueiClickView.setOnClickListener(null);
    imgTueiClickView = null;
    sqLl1ClickView.setOnClickListener(null);
    sqLl1ClickView = null;
    sqLl2ClickView.setOnClickListener(null);
    sqLl2ClickView = null;
    sqLl3ClickView.setOnClickListener(null);
    sqLl3ClickView = null;
    sqLl4ClickView.setOnClickListener(null);
    sqLl4ClickView = null;
    sqLl5ClickView.setOnClickListener(null);
    sqLl5ClickView = null;
    sqLl6ClickView.setOnClickListener(null);
    sqLl6ClickView = null;
    sqLl7ClickView.setOnClickListener(null);
    sqLl7ClickView = null;
    sqLl8ClickView.setOnClickListener(null);
    sqLl8ClickView = null;
    sqBIv2ClickView.setOnClickListener(null);
    sqBIv2ClickView = null;
  }
}
