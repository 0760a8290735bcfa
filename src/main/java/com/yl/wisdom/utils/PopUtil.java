/*
 * Shows a popup window with a dimmed background, anchored to a view, and tells a registered
 * BackClick when it closes. getInstance stores the context in a static field that every instance
 * shares and returns a new object, so showPop builds with whichever context was passed last. Each
 * showPop keeps its new window in an instance field, and the dismiss methods close that window.
 * The finish flag gates the close callback: it starts true, and setFinish(false) or dismiss(false)
 * silences the callback for this and every later close until it is set back.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.zhouwei.library.CustomPopWindow;

public class PopUtil {

    public static Context mContext;

    private CustomPopWindow mCustomPopWindow;

    private BackClick mBackClick;

    /**
     * Each call makes a new PopUtil, so the flag and listener set on one instance do not carry
     * over to the next.
     */
    public static PopUtil getInstance(Context context) {
        mContext = context;
        return new PopUtil();
    }

    private boolean finish = true;

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setBackClick(BackClick backClick) {
        this.mBackClick = backClick;
    }

    public void showPop(View anchor, View contentView, int gravity, int x, int y, boolean fullWidth) {
        CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.
                PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) //控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs whenever the window closes, however it was closed, and is skipped
                        // when finish is false or no listener is set.
                        if (finish && mBackClick != null) {
                            mBackClick.onBackClick();
                        }
                    }
                });
        if(fullWidth){
            // Full width spans the parent horizontally and fits the height to the content;
            // otherwise the builder's own sizing applies.
            popupWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow = popupWindowBuilder.create();
        mCustomPopWindow.showAtLocation(anchor, gravity, x, y);
    }

    public void dismiss() {
        try {
            if (mCustomPopWindow != null) {
                mCustomPopWindow.dissmiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss(boolean isfinish) {
        // Set before closing so that the dismiss listener above reads the new value.
        this.finish = isfinish;
        try {
            if (mCustomPopWindow != null) {
                mCustomPopWindow.dissmiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface BackClick {
        void onBackClick();
    }

}
