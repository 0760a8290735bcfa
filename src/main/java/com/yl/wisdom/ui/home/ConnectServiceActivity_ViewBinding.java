/*
 * Attaches ConnectServiceActivity's bound fields to views found under a root view and routes
 * clicks on tv_voice and tv_send to onViewClicked. The constructor does all lookups, and each
 * lookup fails if the id is missing or has the wrong type. unbind nulls every field and removes
 * both click listeners, and it can run only once per binding.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.yl.wisdom.R;

public class ConnectServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private ConnectServiceActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View tvSendView;
    private View tvVoiceView;

    @UiThread
    public ConnectServiceActivity_ViewBinding(ConnectServiceActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectServiceActivity_ViewBinding(final ConnectServiceActivity target, View source) {
        this.target = target;

        View view;
        target.tvMainToolbar = Utils.findRequiredViewAsType(source, R.id.tv_main_toolbar, "field 'tvMainToolbar'", TitleBar.class);
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", ImageView.class);
        target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        // tv_voice is both a bound field and a click target, so it is found once as a plain View
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
        target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", ImageView.class);
        tvVoiceView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
        target.recyclerChat = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'recyclerChat'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
        target.tvRecordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'tvRecordingHint'", TextView.class);
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", TextView.class);
        // tv_send has no field; it is looked up only to attach the click handler and is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView = view;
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
        ConnectServiceActivity target = this.target;
        // A second call to unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMainToolbar = null;
        target.progress = null;
        target.text1 = null;
        target.llVoice = null;
        target.tvVoice = null;
        target.etMessage = null;
        target.llControl = null;
        target.recyclerChat = null;
        target.ll = null;
        target.tvRecordingHint = null;
        target.btnVoice = null;

        // Removing the listeners stops the views from holding references to the activity after
        // unbind.
        tvVoiceView.setOnClickListener(null);
        tvVoiceView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
