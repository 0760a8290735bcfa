/*
 * Shows a full-screen popup with a dimmed background and notifies a DismissListner when it closes,
 * unless agree has been set. As in PopUtil, each getInstance overwrites the static context and
 * returns a new instance. The window from the latest showPop is the one that dismiss closes.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.zhouwei.library.CustomPopWindow;

public class PopUtil2 {
    public static Context mContext;

    private CustomPopWindow mCustomPopWindow;

    private DismissListner mDismissListner;

    private boolean agree;

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public void setDismissListner(DismissListner dismissListner) {
        this.mDismissListner = dismissListner;
    }

    public static PopUtil2 getInstance(Context context) {
        mContext = context;
        return new PopUtil2();
    }

    public void showPop(View anchor, View contentView, int gravity) {
        CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.
                PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) //控制亮度
                .setOnDissmissListener(() -> {
                    // agree starts false, so the listener fires on every close until
                    // setAgree(true) is called before the window closes.
                    if (!agree&&mDismissListner != null) {
                        mDismissListner.onDismiss();
                    }
                });
        // Both dimensions match the parent, which is why the x and y offsets below are fixed at
        // zero.
        popupWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomPopWindow = popupWindowBuilder.create();
        mCustomPopWindow.showAtLocation(anchor, gravity, 0, 0);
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

    public interface DismissListner {
        void onDismiss();
    }

}
