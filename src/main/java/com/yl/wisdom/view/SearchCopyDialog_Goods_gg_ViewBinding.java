/*
 * ButterKnife-style binding that routes clicks on the close button to the dialog's onClick through
 * a debouncing listener. unbind detaches that listener and may run only once.
 */
package com.yl.wisdom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class SearchCopyDialog_Goods_gg_ViewBinding implements Unbinder {

    private SearchCopyDialog_Goods_gg target;
    private View shopGgXxOff;

    @UiThread
    public SearchCopyDialog_Goods_gg_ViewBinding(SearchCopyDialog_Goods_gg target) {
        // Searches the window's decor view, so the dialog's content must already be set, or
        // findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCopyDialog_Goods_gg_ViewBinding(final SearchCopyDialog_Goods_gg target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.shop_gg_xx_off, "method 'onClick'");
        shopGgXxOff = view;
        // The debouncing listener drops repeat clicks that come right after one another.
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        shopGgXxOff.setOnClickListener(null);
        shopGgXxOff = null;
    }
}
