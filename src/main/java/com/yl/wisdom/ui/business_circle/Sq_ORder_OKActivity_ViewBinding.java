/*
 * Binds Sq_ORder_OKActivity's view fields to its layout and sends clicks on tv_look_order and
 * tv_scan_shop to the activity's onClick. The constructor looks up each view by id and keeps the
 * two clickable ones so unbind can remove their listeners after clearing the fields. unbind works
 * only once.
 */
package com.yl.wisdom.ui.business_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class Sq_ORder_OKActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which marks this binding as released.
     */
    private Sq_ORder_OKActivity target;
    private View tvLookOrderView;
    private View tvScanShopView;

    @UiThread
    public Sq_ORder_OKActivity_ViewBinding(Sq_ORder_OKActivity target) {
        // Looks views up under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Sq_ORder_OKActivity_ViewBinding(final Sq_ORder_OKActivity target, View source) {
        this.target = target;

        View view;
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
        // Found untyped first so the same view can both be cast into the field and kept for
        // removing its listener; a missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onClick'");
        target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
        tvLookOrderView = view;
        // The debounced listener passes the clicked view to onClick, which decides by its id what
        // to do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan_shop, "field 'tvScanShop' and method 'onClick'");
        target.tvScanShop = Utils.castView(view, R.id.tv_scan_shop, "field 'tvScanShop'", TextView.class);
        tvScanShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored as a plain View, so no type check applies.
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
        target.recyclerviewTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerview_tuijian, "field 'recyclerviewTuijian'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Sq_ORder_OKActivity target = this.target;
        // Calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView4 = null;
        target.textView10 = null;
        target.tvLookOrder = null;
        target.tvScanShop = null;
        target.view3 = null;
        target.textView11 = null;
        target.recyclerviewTuijian = null;
        target.refreshLayout = null;

        // Dropping the listeners releases the activity reference each anonymous listener holds.
        tvLookOrderView.setOnClickListener(null);
        tvLookOrderView = null;
        tvScanShopView.setOnClickListener(null);
        tvScanShopView = null;
    }
}
