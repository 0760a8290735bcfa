/*
 * Binds JifenActivity's five view fields and eight click targets to its inflated layout. The
 * constructor looks up each view by id and assigns the typed views straight into the activity's
 * fields. Each click target gets a debounced listener that forwards to the activity's single
 * onViewClicked, which dispatches on the view id. The click targets are kept in this object's own
 * fields only so unbind can remove their listeners. unbind works once and nulls the activity's
 * fields, so activity code that runs later, such as stopRefresh, null-checks them.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class JifenActivity_ViewBinding implements Unbinder {
    private JifenActivity target;

    /**
     * References kept only for unbind; the activity never reads these.
     */
    private View tvScoreDetail;
    private View rlCharge;
    private View rlShare;
    private View rlTop;
    private View rlPublish;
    private View rlSign;
    private View imgTuei;
    private View tvScoreHistory;

    @UiThread
    public JifenActivity_ViewBinding(JifenActivity target) {
        // Uses the decor view as the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JifenActivity_ViewBinding(final JifenActivity target, View source) {
        this.target = target;

        View view;
        // A typed lookup throws if the id is missing or the view has another class, and the field
        // description goes into the message.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.recyclerScoreGoods = Utils.findRequiredViewAsType(source, R.id.recycler_score_goods, "field 'recyclerScoreGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
        // Each clickable view gets its own listener instance, but all of them pass the clicked
        // view to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_score_detail, "method 'onViewClicked'");
        tvScoreDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_charge, "method 'onViewClicked'");
        rlCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
        rlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_top, "method 'onViewClicked'");
        rlTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onViewClicked'");
        rlPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
        rlSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_tuei, "method 'onViewClicked'");
        imgTuei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_score_history, "method 'onViewClicked'");
        tvScoreHistory = view;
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
        JifenActivity target = this.target;
        // Guards against a second unbind, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here the activity's view fields are null, so any callback that runs afterwards must
        // check them before use.
        target.mNestedScrollView = null;
        target.tvScore = null;
        target.recyclerScoreGoods = null;
        target.refreshLayout = null;
        target.mToolbar = null;

        // Detaching the listeners keeps clicks on still-attached views from reaching an activity
        // whose fields are already cleared.
        tvScoreDetail.setOnClickListener(null);
        tvScoreDetail = null;
        rlCharge.setOnClickListener(null);
        rlCharge = null;
        rlShare.setOnClickListener(null);
        rlShare = null;
        rlTop.setOnClickListener(null);
        rlTop = null;
        rlPublish.setOnClickListener(null);
        rlPublish = null;
        rlSign.setOnClickListener(null);
        rlSign = null;
        imgTuei.setOnClickListener(null);
        imgTuei = null;
        tvScoreHistory.setOnClickListener(null);
        tvScoreHistory = null;
    }
}
