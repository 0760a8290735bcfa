/*
 * Connects AuctionFragment's two bound fields to views in a given root. The constructor looks up
 * the recycler and the refresh layout by id and stores them on the fragment. unbind nulls both
 * fields and may only run once per binding.
 */
package com.yl.wisdom.fragment.home_ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class AuctionFragment_ViewBinding implements Unbinder {
    private AuctionFragment target;

    @UiThread
    public AuctionFragment_ViewBinding(AuctionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.recyclerAuction = Utils.findRequiredViewAsType(source, R.id.recycler_auction, "field 'recyclerAuction'", RecyclerView.class);
        target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuctionFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerAuction = null;
        target.SmartRefreshLayout = null;
    }
}
