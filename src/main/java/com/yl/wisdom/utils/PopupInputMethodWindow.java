/*
 * Static helpers for the soft keyboard. One toggles it from a Handler post with zero delay. The
 * other hides it for the focused view of the activity that owns a given view, and sets the window
 * so it stays hidden.
 */
package com.yl.wisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PopupInputMethodWindow {


    //唤出软键盘
    public static void popupInputMethodWindow(final EditText inputComment) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread must have
        // one. The zero delay runs the toggle after the current message finishes.
        Handler popupHandler = new Handler();
        popupHandler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) inputComment
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current state, so if the keyboard is already showing,
                // this call hides it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        // The view's context must be an Activity, or the cast below throws ClassCastException.
        if (view != null) {
            // 获取view所在的Activity
            Activity activity = (Activity) view.getContext();
            // 隐藏键盘的方法
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusView = activity.getCurrentFocus();
            if (inputMethodManager != null && focusView != null) {
                inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // 清空焦点
                focusView.clearFocus();
            }
            // This is applied even when nothing had focus, so the keyboard stays hidden when the
            // window next gains focus.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }


}
