/*
 * Finds BangfuxiangActivity's views by id inside a source view, assigns them to the activity's
 * fields, and routes clicks on tv_apply and tv_join to onViewClicked. unbind reverses this by
 * nulling the fields, detaching both listeners and clearing its own references. It may be called
 * only once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;
import com.youth.banner.Banner;

public class BangfuxiangActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
     */
    private BangfuxiangActivity target;

    /**
     * Held only so unbind can detach the tv_apply listener; the next field does the same for
     * tv_join.
     */
    private View view2131297824;
    private View view2131297965;

    /**
     * Uses the activity window's decor view as the root in which ids are searched.
     */
    @UiThread
    public BangfuxiangActivity_ViewBinding(BangfuxiangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BangfuxiangActivity_ViewBinding(final BangfuxiangActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field or method in the error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvConent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tvConent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        view2131297824 = view;
        // The debouncing listener drops a click that comes too soon after another, then forwards
        // the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
        view2131297965 = view;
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
        BangfuxiangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvTitle = null;
        target.tv = null;
        target.tvMoney = null;
        target.tvConent = null;

        // Removing the listeners stops the two views from holding callbacks that reference the
        // activity.
        view2131297824.setOnClickListener(null);
        view2131297824 = null;
        view2131297965.setOnClickListener(null);
        view2131297965 = null;
    }
}
