/*
 * Keeps the auth token in a preferences file picked by init. init must run first, since setToken
 * and getToken both use the static sp. getToken returns null when no token is saved.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static SharedPreferences sp;

    public static void init(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    //保存token
    public static void setToken(String token) {
        sp.edit().putString("token",token).apply();
    }

    public static String getToken(){
        return sp.getString("token",null);
    }


}
