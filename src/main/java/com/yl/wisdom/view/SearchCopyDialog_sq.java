/*
 * Bottom-anchored, full-width dialog that shows the city_xz layout. The public constructor stores
 * a close callback and applies the dialogWindowAnim style. onCreate sets the content, blocks
 * dismissal by touching outside, and then sets up the window's animation, gravity and width.
 */
package com.yl.wisdom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yl.wisdom.R;

public class SearchCopyDialog_sq extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnCloseListener listener;

    public SearchCopyDialog_sq(Context context, OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Returns the dialog itself so calls can be chained after construction.
     */
    public SearchCopyDialog_sq setContent(String content) {
        return this;
    }


    /**
     * This constructor leaves listener null and uses the caller's cancel settings instead of the
     * dialogWindowAnim style.
     */
    protected SearchCopyDialog_sq(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_xz);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {

        windowDeploy();
    }


    // 窗口展示
    private void windowDeploy() {
        Window window = getWindow();
        // The null guard skips window setup when the dialog has no window.
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnim);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the width changes, so the dialog spans the screen and its height stays as the
            // layout sets it.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT ;
            // The edited params object takes effect only once it is passed back through
            // setAttributes.
            window.setAttributes(attributes);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    private void getCod(String uid, final int position) {

    }



    @Override
    public void onClick(View v) {

    }

    /**
     * The callback receives the dialog and a uid string.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, String uid);
    }
}
