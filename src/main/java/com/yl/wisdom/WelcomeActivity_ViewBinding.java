/*
 * Binds the welcome screen's views to fields of a WelcomeActivity and sends clicks on two text
 * views to its onViewClicked method, then undoes all of that in unbind. The constructor finds each
 * view by id under a source view and casts it to the expected type. The two clickable views are
 * also kept in fields here, so that unbind can detach their listeners later. unbind is meant to
 * run once after construction; a second call throws because target is cleared first.
 */
package com.yl.wisdom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View tvExperienceView;
    private View tvJumpView;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
        // The description text only appears in the exception thrown when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
        target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        tvExperienceView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind fails fast instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.indicator = null;
        target.tvExperience = null;
        target.tvJump = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity.
        tvExperienceView.setOnClickListener(null);
        tvExperienceView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
