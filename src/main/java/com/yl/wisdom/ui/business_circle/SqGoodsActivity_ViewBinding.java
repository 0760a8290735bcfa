/*
 * Binds SqGoodsActivity's view fields to the views in its layout and sends clicks on three of them
 * to the activity's onViewClicked. The constructor looks up each view by resource id and stores it
 * in the matching activity field. For sp_goods_guige, iv_dianhua and shop_gwc it also keeps a
 * private reference and attaches a debounced click listener. unbind undoes this: it clears the
 * activity fields, then detaches those three listeners, and it works only once per binding.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yl.wisdom.R;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding holds it and calls unbind
 * when the activity's views should be released.
 */
public class SqGoodsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first thing in unbind, so a null here means the binding
     * has already been undone.
     */
    private SqGoodsActivity target;
    /**
     * These three references exist only so unbind can remove the click listeners that the
     * constructor set on the same views.
     */
    private View spGoodsGuigeView;
    private View ivDianhuaView;
    private View shopGwcView;

    /**
     * Binds against the window's decor view, so the activity must already have its content view
     * set, or the required lookups below will fail.
     */
    @UiThread
    public SqGoodsActivity_ViewBinding(SqGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SqGoodsActivity_ViewBinding(final SqGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException if the id is missing from source
        // or the view has another type; the quoted text names the field in that message.
        target.spGoodsBannr = Utils.findRequiredViewAsType(source, R.id.sp_goods_bannr, "field 'spGoodsBannr'", Banner.class);
        target.spGoodsName = Utils.findRequiredViewAsType(source, R.id.sp_goods_name, "field 'spGoodsName'", TextView.class);
        target.spGoodsXiaolian = Utils.findRequiredViewAsType(source, R.id.sp_goods_xiaolian, "field 'spGoodsXiaolian'", TextView.class);
        target.spGoodsJg = Utils.findRequiredViewAsType(source, R.id.sp_goods_jg, "field 'spGoodsJg'", TextView.class);
        // Clickable views are found and cast in two steps, because the untyped view is also kept
        // and given a listener; the description names both the field and the method so a failed
        // lookup reports both.
        view = Utils.findRequiredView(source, R.id.sp_goods_guige, "field 'spGoodsGuige' and method 'onViewClicked'");
        target.spGoodsGuige = Utils.castView(view, R.id.sp_goods_guige, "field 'spGoodsGuige'", TextView.class);
        spGoodsGuigeView = view;
        // Forwards to onViewClicked with the clicked view, so the activity must tell the three
        // sources apart by the view it receives; the debouncing base class drops repeated clicks
        // that come in too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spGoodsTab = Utils.findRequiredViewAsType(source, R.id.sp_goods_tab, "field 'spGoodsTab'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.spGoodsVp = Utils.findRequiredViewAsType(source, R.id.sp_goods_vp, "field 'spGoodsVp'", ViewPager.class);
        target.shopCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.shop_CoordinatorLayout, "field 'shopCoordinatorLayout'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_dianhua, "field 'ivDianhua' and method 'onViewClicked'");
        target.ivDianhua = Utils.castView(view, R.id.iv_dianhua, "field 'ivDianhua'", ImageView.class);
        ivDianhuaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopGwcsl = Utils.findRequiredViewAsType(source, R.id.shop_gwcsl, "field 'shopGwcsl'", TextView.class);
        target.shopGwcSlB = Utils.findRequiredViewAsType(source, R.id.shop_gwc_sl_b, "field 'shopGwcSlB'", TextView.class);
        target.shopGwcRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_gwc_RecyclerView, "field 'shopGwcRecyclerView'", RecyclerView.class);
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        target.shopGwcRecyclerViewView = Utils.findRequiredView(source, R.id.shop_gwc_RecyclerView_View, "field 'shopGwcRecyclerViewView'");
        target.shopGwcRelativeLayout = Utils.findRequiredViewAsType(source, R.id.shop_gwc_RelativeLayout, "field 'shopGwcRelativeLayout'", RelativeLayout.class);
        target.spGoodsGuigeOn = Utils.findRequiredViewAsType(source, R.id.sp_goods_guige_on, "field 'spGoodsGuigeOn'", TextView.class);
        target.shopTvDianhua = Utils.findRequiredViewAsType(source, R.id.shop_tv_dianhua, "field 'shopTvDianhua'", TextView.class);
        target.shopGwcIv = Utils.findRequiredViewAsType(source, R.id.shop_gwc_iv, "field 'shopGwcIv'", ImageView.class);
        target.shopGwcSl1 = Utils.findRequiredViewAsType(source, R.id.shop_gwc_sl_1, "field 'shopGwcSl1'", TextView.class);
        target.shopGwcSl2 = Utils.findRequiredViewAsType(source, R.id.shop_gwc_sl_2, "field 'shopGwcSl2'", TextView.class);
        // The third and last clickable view; it shares onViewClicked with the other two.
        view = Utils.findRequiredView(source, R.id.shop_gwc, "field 'shopGwc' and method 'onViewClicked'");
        target.shopGwc = Utils.castView(view, R.id.shop_gwc, "field 'shopGwc'", RelativeLayout.class);
        shopGwcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopGwcJg = Utils.findRequiredViewAsType(source, R.id.shop_gwc_jg, "field 'shopGwcJg'", TextView.class);
        target.shopGwcPs = Utils.findRequiredViewAsType(source, R.id.shop_gwc_ps, "field 'shopGwcPs'", TextView.class);
        target.shopGwcXd = Utils.findRequiredViewAsType(source, R.id.shop_gwc_xd, "field 'shopGwcXd'", TextView.class);
        target.shopGwcQs = Utils.findRequiredViewAsType(source, R.id.shop_gwc_qs, "field 'shopGwcQs'", TextView.class);
        target.shopB = Utils.findRequiredViewAsType(source, R.id.shop_b, "field 'shopB'", RelativeLayout.class);
        target.shopBR = Utils.findRequiredViewAsType(source, R.id.shop_b_r, "field 'shopBR'", RelativeLayout.class);
        target.sqGoodsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.sq_goods_RelativeLayout, "field 'sqGoodsRelativeLayout'", RelativeLayout.class);
        target.goodsOff = Utils.findRequiredViewAsType(source, R.id.goods_off, "field 'goodsOff'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SqGoodsActivity target = this.target;
        // A second unbind call ends here with an exception instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so the binding counts as released even though the local
        // copy is still used for the cleanup.
        this.target = null;

        target.spGoodsBannr = null;
        target.spGoodsName = null;
        target.spGoodsXiaolian = null;
        target.spGoodsJg = null;
        target.spGoodsGuige = null;
        target.spGoodsTab = null;
        target.appbar = null;
        target.spGoodsVp = null;
        target.shopCoordinatorLayout = null;
        target.ivDianhua = null;
        target.shopGwcsl = null;
        target.shopGwcSlB = null;
        target.shopGwcRecyclerView = null;
        target.shopGwcRecyclerViewView = null;
        target.shopGwcRelativeLayout = null;
        target.spGoodsGuigeOn = null;
        target.shopTvDianhua = null;
        target.shopGwcIv = null;
        target.shopGwcSl1 = null;
        target.shopGwcSl2 = null;
        target.shopGwc = null;
        target.shopGwcJg = null;
        target.shopGwcPs = null;
        target.shopGwcXd = null;
        target.shopGwcQs = null;
        target.shopB = null;
        target.shopBR = null;
        target.sqGoodsRelativeLayout = null;
        target.goodsOff = null;

        // Removing the listeners breaks the link from these views to the activity, which each
        // anonymous listener holds through the captured target.
        spGoodsGuigeView.setOnClickListener(null);
        spGoodsGuigeView = null;
        ivDianhuaView.setOnClickListener(null);
        ivDianhuaView = null;
        shopGwcView.setOnClickListener(null);
        shopGwcView = null;
    }
}
