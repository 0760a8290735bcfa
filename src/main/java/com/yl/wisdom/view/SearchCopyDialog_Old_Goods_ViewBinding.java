/*
 * ButterKnife-style binding that sends clicks on both the cancel and confirm buttons to the
 * dialog's onClick through debouncing listeners. Both views are looked up in the given source
 * view, and both must exist. unbind clears the listeners and references, and throws if it is
 * called twice.
 */
package com.yl.wisdom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SearchCopyDialog_Old_Goods_ViewBinding implements Unbinder {

    private SearchCopyDialog_Old_Goods target;
    private View oldGoodsOn;
    private View oldGoodsOk;

    @UiThread
    public SearchCopyDialog_Old_Goods_ViewBinding(SearchCopyDialog_Old_Goods target) {
        // Uses the window's decor view as the source, so the dialog's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCopyDialog_Old_Goods_ViewBinding(final SearchCopyDialog_Old_Goods target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if old_goods_on is missing from the source.
        view = Utils.findRequiredView(source, R.id.old_goods_on, "method 'onClick'");
        oldGoodsOn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern for the confirm button. Both views share one onClick, which tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.old_goods_ok, "method 'onClick'");
        oldGoodsOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second call fails here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removes the listeners so the views no longer hold the dialog through the click
        // callbacks.
        oldGoodsOn.setOnClickListener(null);
        oldGoodsOn = null;
        oldGoodsOk.setOnClickListener(null);
        oldGoodsOk = null;
    }
}
