/*
 * Binds ChatActivity's view fields and its two clickable views, tv_voice and tv_send, to views
 * under a given root, and undoes all of it in unbind. Fields are looked up by app ids and also by
 * the framework ids android.R.id.progress and android.R.id.text1, so the layout must contain views
 * with those ids. tvVoice and tvSend are stored on the activity and routed to the same
 * onViewClicked, which distinguishes them by id. Their views are also kept here so that unbind can
 * detach the listeners.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.yl.wisdom.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View tvVoiceView;

  private View tvSendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view rather than from a content root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    // One lookup serves both the field and the click binding; castView throws if the view found is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", ImageView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.recyclerChat = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'recyclerChat'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_main_toolbar, "field 'mTitleBar'", TitleBar.class);
    // The field named parent is bound to R.id.ll, not to an id called parent.
    target.parent = Utils.findRequiredView(source, R.id.ll, "field 'parent'");
    target.tvRecordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'tvRecordingHint'", TextView.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twelve fields set in the constructor is nulled on the activity, so it keeps no
    // references from this binding after unbind.
    target.progress = null;
    target.text1 = null;
    target.llVoice = null;
    target.tvVoice = null;
    target.etMessage = null;
    target.tvSend = null;
    target.llControl = null;
    target.recyclerChat = null;
    target.mTitleBar = null;
    target.parent = null;
    target.tvRecordingHint = null;
    target.btnVoice = null;

    // Only the two clickable views were given listeners, so only they are detached.
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
