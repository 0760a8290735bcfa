/*
 * Attaches a debouncing click listener on the tv_look_detail view that calls
 * PayFailActivity.onViewClicked. unbind detaches that listener. No activity fields are assigned,
 * so none are cleared.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class PayFailActivity_ViewBinding implements Unbinder {
    private PayFailActivity target;

    private View view7f0906b5;

    @UiThread
    public PayFailActivity_ViewBinding(PayFailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method, because the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_look_detail, "method 'onViewClicked'");
        view7f0906b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Called without arguments, matching the activity's parameterless handler.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checks the field directly; null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener releases the captured activity from the view.
        view7f0906b5.setOnClickListener(null);
        view7f0906b5 = null;
    }
}
