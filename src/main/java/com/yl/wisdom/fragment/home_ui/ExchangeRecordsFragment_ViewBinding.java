/*
 * Connects ExchangeRecordsFragment's two bound fields to views in a given root. The constructor
 * finds the recycler and the refresh layout by id and type and stores them on the fragment. unbind
 * nulls both fields, and a second call throws because the target is already cleared.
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

public class ExchangeRecordsFragment_ViewBinding implements Unbinder {
    private ExchangeRecordsFragment target;

    @UiThread
    public ExchangeRecordsFragment_ViewBinding(ExchangeRecordsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // field name goes into that message.
        target.recyclerOrderOut = Utils.findRequiredViewAsType(source, R.id.recycler_order_out, "field 'recyclerOrderOut'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeRecordsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerOrderOut = null;
        target.refreshLayout = null;
    }
}
