/*
 * Gates actions behind a stored login and later routes to a screen chosen by name. When no user id
 * is saved, the login screen is opened with that name, and Intercept maps the name back to an
 * activity.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.YishengActivity;

public class Intercept {
    /**
     * Returns true when a non-empty "UID" is saved; otherwise it starts LoginActivity with down as
     * the "intent" extra and returns false.
     */
    public static boolean LogeIntercept(Context mContext, String down) {
        String uid = SPF.getData(mContext, "UID", "");
        if (TextUtils.isEmpty(uid)) {
            Intent intent1 = new Intent(mContext, LoginActivity.class);
            intent1.putExtra("intent", down);
            mContext.startActivity(intent1);
            return false;
        }
        return true;
    }

    public static void Intercept(Context mContext, String intent) {
        // Any name other than the two matched below starts nothing.
        if (TextUtils.isEmpty(intent)) return;

        if ("ShareHongBaoActivity".equals(intent)) {
            mContext.startActivity(new Intent(mContext, ShareHongBaoActivity.class));
        }
        if ("YishengActivity".equals(intent)) {
            mContext.startActivity(new Intent(mContext, YishengActivity.class));
        }


    }
}
