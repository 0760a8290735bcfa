/*
 * Finds recyclerDoctor and refreshLayout under a root view for DepartmentActivity and nulls them
 * again on unbind; no click handlers are attached.
 */
package com.yl.wisdom.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
    private DepartmentActivity target;

    @UiThread
    public DepartmentActivity_ViewBinding(DepartmentActivity target) {
        // The decor view is the root, so both ids must exist in the activity's layout or the
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartmentActivity_ViewBinding(DepartmentActivity target, View source) {
        this.target = target;

        target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerDoctor = null;
        target.refreshLayout = null;
    }
}
