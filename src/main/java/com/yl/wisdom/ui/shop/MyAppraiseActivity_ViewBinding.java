/*
 * Connects MyAppraiseActivity's view fields to the views in its layout, and later clears those
 * fields again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. Each lookup throws, naming the field, when the
 * view is missing or has another type. Call unbind only once; after it the fields are null.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.wisdom.R;
import com.yl.wisdom.view.starview.StarBarView;

public class MyAppraiseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private MyAppraiseActivity target;

    @UiThread
    public MyAppraiseActivity_ViewBinding(MyAppraiseActivity target) {
        // Searches the decor view, so the activity's content view must already be set, or every
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAppraiseActivity_ViewBinding(MyAppraiseActivity target, View source) {
        this.target = target;

        target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
        target.starBarView = Utils.findRequiredViewAsType(source, R.id.starBarView, "field 'starBarView'", StarBarView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvAppraisePublishTime = Utils.findRequiredViewAsType(source, R.id.tv_appraise_publish_time, "field 'tvAppraisePublishTime'", TextView.class);
        target.tvAppraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_appraise_content, "field 'tvAppraiseContent'", TextView.class);
        // Only view references are assigned here; no listeners are attached, so unbind has nothing
        // to detach.
        target.recyclerAppraisePic = Utils.findRequiredViewAsType(source, R.id.recycler_appraise_pic, "field 'recyclerAppraisePic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppraiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind call fails at
        // the check above.
        this.target = null;

        target.recyclerGoods = null;
        target.starBarView = null;
        target.tvStar = null;
        target.tvAppraisePublishTime = null;
        target.tvAppraiseContent = null;
        target.recyclerAppraisePic = null;
    }
}
