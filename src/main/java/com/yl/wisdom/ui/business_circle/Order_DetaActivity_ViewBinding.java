/*
 * Looks up the order-detail screen's views by resource id and stores each in a field of the
 * Order_DetaActivity it is bound to, then clears those fields again in unbind. The constructor is
 * the only place the fields are filled and unbind the only place they are cleared. Every lookup is
 * required, so a missing id or a view of the wrong class makes construction throw instead of
 * leaving a null field.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class Order_DetaActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, after which null marks the binding as spent so that a second unbind
   * can detect it.
   */
  private Order_DetaActivity target;

  /**
   * Activity form: searches the whole window by using its decor view as the root, so the
   * activity's content must already be set when this runs.
   */
  @UiThread
  public Order_DetaActivity_ViewBinding(Order_DetaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each field from the view tree under source. The quoted text in each call only names the
   * field in the error thrown when the id is absent or the view has another class. This must run
   * on the main thread, since views may only be touched there.
   */
  @UiThread
  public Order_DetaActivity_ViewBinding(Order_DetaActivity target, View source) {
    this.target = target;

    target.orderDetaZt = Utils.findRequiredViewAsType(source, R.id.order_deta_zt, "field 'orderDetaZt'", TextView.class);
    target.orderDetaXq = Utils.findRequiredViewAsType(source, R.id.order_deta_xq, "field 'orderDetaXq'", TextView.class);
    target.orderDetaSm = Utils.findRequiredViewAsType(source, R.id.order_deta_sm, "field 'orderDetaSm'", TextView.class);
    target.orderDetaSmOn = Utils.findRequiredViewAsType(source, R.id.order_deta_sm_on, "field 'orderDetaSmOn'", TextView.class);
    target.orderDetaName = Utils.findRequiredViewAsType(source, R.id.order_deta_name, "field 'orderDetaName'", TextView.class);
    target.orderDetaDh = Utils.findRequiredViewAsType(source, R.id.order_deta_dh, "field 'orderDetaDh'", TextView.class);
    target.orderDetaDz = Utils.findRequiredViewAsType(source, R.id.order_deta_dz, "field 'orderDetaDz'", TextView.class);
    target.orderDetaShopName = Utils.findRequiredViewAsType(source, R.id.order_deta_shop_name, "field 'orderDetaShopName'", TextView.class);
    target.orderDetaRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.order_deta_RecyclerView_1, "field 'orderDetaRecyclerView1'", RecyclerView.class);
    target.orderDetaRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_deta_RecyclerView, "field 'orderDetaRecyclerView'", RecyclerView.class);
    target.orderDetaGoodsGd = Utils.findRequiredViewAsType(source, R.id.order_deta_goods_gd, "field 'orderDetaGoodsGd'", TextView.class);
    target.orderDetaGoodsJg = Utils.findRequiredViewAsType(source, R.id.order_deta_goods_jg, "field 'orderDetaGoodsJg'", TextView.class);
    target.orderDetaPs = Utils.findRequiredViewAsType(source, R.id.order_deta_ps, "field 'orderDetaPs'", TextView.class);
    target.orderDetaZflx = Utils.findRequiredViewAsType(source, R.id.order_deta_zflx, "field 'orderDetaZflx'", TextView.class);
    target.orderDetaZfje = Utils.findRequiredViewAsType(source, R.id.order_deta_zfje, "field 'orderDetaZfje'", TextView.class);
    target.orderZje = Utils.findRequiredViewAsType(source, R.id.order_zje, "field 'orderZje'", TextView.class);
    target.orderDetaBTv1 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_tv1, "field 'orderDetaBTv1'", TextView.class);
    target.orderDetaBTv2 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_tv2, "field 'orderDetaBTv2'", TextView.class);
    target.orderDetaBTv3 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_tv3, "field 'orderDetaBTv3'", TextView.class);
    target.orderDetaBTv4 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_tv4, "field 'orderDetaBTv4'", TextView.class);
    target.orderDetaBTv5 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_tv5, "field 'orderDetaBTv5'", TextView.class);
    target.orderDetaLxmj = Utils.findRequiredViewAsType(source, R.id.order_deta_lxmj, "field 'orderDetaLxmj'", TextView.class);
    // Containers are checked as RelativeLayout or LinearLayout, so if the layout changes a
    // container's class, this cast check throws; the field type and the layout must change
    // together.
    target.orderDetaLlB = Utils.findRequiredViewAsType(source, R.id.order_deta_ll_b, "field 'orderDetaLlB'", RelativeLayout.class);
    target.bkShopGoodsGgQx = Utils.findRequiredViewAsType(source, R.id.bk_shop_goods_gg_qx, "field 'bkShopGoodsGgQx'", TextView.class);
    target.bkShopGoodsGgKf = Utils.findRequiredViewAsType(source, R.id.bk_shop_goods_gg_kf, "field 'bkShopGoodsGgKf'", TextView.class);
    target.orderDetaBLL1 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_LL1, "field 'orderDetaBLL1'", LinearLayout.class);
    target.orderDetaBLL2 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_LL2, "field 'orderDetaBLL2'", LinearLayout.class);
    target.orderDetaBLL3 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_LL3, "field 'orderDetaBLL3'", LinearLayout.class);
    target.orderDetaBLL4 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_LL4, "field 'orderDetaBLL4'", LinearLayout.class);
    target.orderDetaBLL5 = Utils.findRequiredViewAsType(source, R.id.order_deta_b_LL5, "field 'orderDetaBLL5'", LinearLayout.class);
    target.orderDetaZflxR = Utils.findRequiredViewAsType(source, R.id.order_deta_zflx_R, "field 'orderDetaZflxR'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled next, but the activity is still needed to
    // clear its views.
    Order_DetaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so the activity keeps no view
    // references after unbinding. Any field added above needs a matching line here.
    target.orderDetaZt = null;
    target.orderDetaXq = null;
    target.orderDetaSm = null;
    target.orderDetaSmOn = null;
    target.orderDetaName = null;
    target.orderDetaDh = null;
    target.orderDetaDz = null;
    target.orderDetaShopName = null;
    target.orderDetaRecyclerView1 = null;
    target.orderDetaRecyclerView = null;
    target.orderDetaGoodsGd = null;
    target.orderDetaGoodsJg = null;
    target.orderDetaPs = null;
    target.orderDetaZflx = null;
    target.orderDetaZfje = null;
    target.orderZje = null;
    target.orderDetaBTv1 = null;
    target.orderDetaBTv2 = null;
    target.orderDetaBTv3 = null;
    target.orderDetaBTv4 = null;
    target.orderDetaBTv5 = null;
    target.orderDetaLxmj = null;
    target.orderDetaLlB = null;
    target.bkShopGoodsGgQx = null;
    target.bkShopGoodsGgKf = null;
    target.orderDetaBLL1 = null;
    target.orderDetaBLL2 = null;
    target.orderDetaBLL3 = null;
    target.orderDetaBLL4 = null;
    target.orderDetaBLL5 = null;
    target.orderDetaZflxR = null;
  }
}
