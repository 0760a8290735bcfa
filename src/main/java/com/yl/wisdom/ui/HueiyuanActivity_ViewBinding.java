/*
 * Connects HueiyuanActivity's fields and click handling to its inflated layout. The constructor
 * looks up each required view by id and stores five of them in the activity's fields. It wires
 * three clickable views, through debounced listeners, to the activity's single onViewClicked
 * handler. The three clickable views are kept here only so unbind can detach their listeners, and
 * unbind clears every reference and works only once.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class HueiyuanActivity_ViewBinding implements Unbinder {
    private HueiyuanActivity target;

    private View ivNianfei;
    private View ivVip;
    private View imgHuei;

    @UiThread
    public HueiyuanActivity_ViewBinding(HueiyuanActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HueiyuanActivity_ViewBinding(final HueiyuanActivity target, View source) {
        this.target = target;

        View view;
        target.imgTou = Utils.findRequiredViewAsType(source, R.id.img_tou, "field 'imgTou'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
        target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        // All three click views forward to the same onViewClicked, so the activity has to tell
        // them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.iv_nianfei, "method 'onViewClicked'");
        ivNianfei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onViewClicked'");
        ivVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_huei, "method 'onViewClicked'");
        imgHuei = view;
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
        HueiyuanActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTou = null;
        target.tvUserName = null;
        target.tvUserTime = null;
        target.ivVipStatus = null;
        target.parent = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // anonymous listeners that capture the activity.
        ivNianfei.setOnClickListener(null);
        ivNianfei = null;
        ivVip.setOnClickListener(null);
        ivVip = null;
        imgHuei.setOnClickListener(null);
        imgHuei = null;
    }
}
