/*
 * Binds CreateAuctionActivity's publish form. This covers the name and description inputs, the
 * category, tag, tip and status labels, two RecyclerViews, the price inputs, the start and end
 * time rows, the publish button and the toolbar. Six views send debounced taps to the same
 * onViewClicked(View): back, start time, end time, publish, category, and one view found by a
 * literal numeric id with no matching field. Each of the six is kept in a private field, so unbind
 * can detach its listener after all activity fields are nulled.
 */
package com.yl.wisdom.ui.home.auction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

/**
 * Binds CreateAuctionActivity's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class CreateAuctionActivity_ViewBinding implements Unbinder {
  private CreateAuctionActivity target;

  private View ivBackView;
  private View tvPublishView;
  private View llCategeoryView;
  private View rlStartTimeView;
  private View rlEndTimeView;
  /**
   * This is named after the literal id it is found by; the activity has no field for this view,
   * and only its click is bound.
   */
  private View view2131297459;

  @UiThread
  public CreateAuctionActivity_ViewBinding(CreateAuctionActivity target) {
    // The decor view is the root, so the form layout must already be set, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAuctionActivity_ViewBinding(final CreateAuctionActivity target, View source) {
    this.target = target;

    View view;
    // Back is both a field and a click target: it is found once, cast to ImageView, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the tapped view to one handler, so onViewClicked must tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.etCollectionName = Utils.findRequiredViewAsType(source, R.id.et_collection_name, "field 'etCollectionName'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTagAdd = Utils.findRequiredViewAsType(source, R.id.tv_tag_add, "field 'tvTagAdd'", TextView.class);
    target.tvTagStart = Utils.findRequiredViewAsType(source, R.id.tv_tag_start, "field 'tvTagStart'", TextView.class);
    target.tvAuctionTip = Utils.findRequiredViewAsType(source, R.id.tv_auction_tip, "field 'tvAuctionTip'", TextView.class);
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", RecyclerView.class);
    target.etAddPrice = Utils.findRequiredViewAsType(source, R.id.et_add_price, "field 'etAddPrice'", EditText.class);
    target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
    // The start and end time rows are clickable RelativeLayouts; the times themselves show in
    // tvStartTime and tvEndTime, bound below without listeners.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAuctionStatus = Utils.findRequiredViewAsType(source, R.id.tv_auction_status, "field 'tvAuctionStatus'", TextView.class);
    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'recyclerDetail'", RecyclerView.class);
    // parent is bound as a plain View with no cast, so any view type under that id fits.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    // The layout id tv_publish fills the field tvSubmit, while its kept view is named
    // tvPublishView after the id; the description string names the field for the lookup's error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_publish, "field 'tvSubmit'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_categeory, "field 'llCategeory' and method 'onViewClicked'");
    // The view under ll_categeory must be a RelativeLayout, or castView throws.
    target.llCategeory = Utils.castView(view, R.id.ll_categeory, "field 'llCategeory'", RelativeLayout.class);
    llCategeoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPubush = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPubush'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // et_start_price__ is bound as a TextView, unlike etStartPrice above, which is an EditText.
    target.et_start_price__ = Utils.findRequiredViewAsType(source, R.id.et_start_price__, "field 'et_start_price__'", TextView.class);
    target.rlAddPrice = Utils.findRequiredViewAsType(source, R.id.rl_add_price, "field 'rlAddPrice'", RelativeLayout.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    // This view is looked up by a literal number instead of an R.id name and is kept only in
    // view2131297459.
    view = Utils.findRequiredView(source, 2131297459, "method 'onViewClicked'");
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAuctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    // These clear only the activity's references, in binding order; listeners are removed below
    // through the private fields.
    target.ivBack = null;
    target.etCollectionName = null;
    target.etDescription = null;
    target.tvCategory = null;
    target.tvTagAdd = null;
    target.tvTagStart = null;
    target.tvAuctionTip = null;
    target.recyclerMain = null;
    target.etAddPrice = null;
    target.etStartPrice = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAuctionStatus = null;
    target.recyclerDetail = null;
    target.parent = null;
    target.tvSubmit = null;
    target.llCategeory = null;
    target.llPubush = null;
    target.toolbar = null;
    target.et_start_price__ = null;
    target.rlAddPrice = null;
    target.rlStart = null;

    // Each of the six held views loses its listener and is then released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    llCategeoryView.setOnClickListener(null);
    llCategeoryView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
  }
}
