/*
 * Looks up LoginActivity's views by id, assigns them to its fields, and sends clicks on five views
 * to onViewClicked; unbind undoes all of this. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. Each lookup throws if the id
 * is missing or the view has the wrong type, with the text naming the field or method involved.
 * The five view fields are kept only so unbind can detach their listeners.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.wisdom.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; a second unbind finds it null and throws.
     */
    private LoginActivity target;

    private View codeView;
    private View mTvView;
    private View wangjiView;
    private View dengluView;
    private View weixinView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mEtIds = Utils.findRequiredViewAsType(source, R.id.et_ids, "field 'mEtIds'", EditText.class);
        target.mEtPasswordd = Utils.findRequiredViewAsType(source, R.id.et_passwordd, "field 'mEtPasswordd'", EditText.class);
        // code and tv are each both a field and a click source, so one lookup serves both;
        // castView then checks the type.
        view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
        target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
        codeView = view;
        // The debouncing listener ignores repeated taps that arrive before the first click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv, "field 'mTv' and method 'onViewClicked'");
        target.mTv = Utils.castView(view, R.id.tv, "field 'mTv'", TextView.class);
        mTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_wangji, btn_denglu and img_weixin have click bindings only, with no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_wangji, "method 'onViewClicked'");
        wangjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_denglu, "method 'onViewClicked'");
        dengluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_weixin, "method 'onViewClicked'");
        weixinView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's timer callbacks find code null and skip their updates.
        target.mEtIds = null;
        target.mEtPasswordd = null;
        target.code = null;
        target.etVerify = null;
        target.mTv = null;

        // Removing each listener stops clicks from reaching a target that has been released.
        codeView.setOnClickListener(null);
        codeView = null;
        mTvView.setOnClickListener(null);
        mTvView = null;
        wangjiView.setOnClickListener(null);
        wangjiView = null;
        dengluView.setOnClickListener(null);
        dengluView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
    }
}
