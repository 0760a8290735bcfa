/*
 * Connects the activity's annotated fields and its submit click handler to views in a layout. The
 * two-argument constructor looks up each view by id, checks its type and stores it in the matching
 * activity field. It also routes submit-button clicks through a debouncing listener to
 * `onViewClicked`. `unbind` reverses all of that and may be called only once per binding.
 */
package com.yl.wisdom.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;
import com.yl.wisdom.view.starview.StarBarView;

public class WriteAppraiseActivity_ViewBinding implements Unbinder {
    private WriteAppraiseActivity target;

    /**
     * Kept so that `unbind` can detach the click listener it set.
     */
    private View viewSubmitAppraise;

    @UiThread
    public WriteAppraiseActivity_ViewBinding(WriteAppraiseActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteAppraiseActivity_ViewBinding(final WriteAppraiseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
        target.starBarView = Utils.findRequiredViewAsType(source, R.id.starBarView, "field 'starBarView'", StarBarView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.etAppraise = Utils.findRequiredViewAsType(source, R.id.et_appraise, "field 'etAppraise'", EditText.class);
        target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
        target.recyclerAppraisePic = Utils.findRequiredViewAsType(source, R.id.recycler_appraise_pic, "field 'recyclerAppraisePic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_appraise, "method 'onViewClicked'");
        viewSubmitAppraise = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks calls
        // `onViewClicked` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteAppraiseActivity target = this.target;
        // A null target means `unbind` already ran, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerGoods = null;
        target.starBarView = null;
        target.tvStar = null;
        target.etAppraise = null;
        target.tvWordNum = null;
        target.recyclerAppraisePic = null;

        // Removing the listener stops it keeping a reference to the activity after unbinding.
        viewSubmitAppraise.setOnClickListener(null);
        viewSubmitAppraise = null;
    }
}
