/*
 * Reads, writes and clears string values in one preferences file, share_data, opened in
 * multi-process mode on each call. Other code here reads the user id from it under "UID".
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPF {
    public static final String FILE_NAME = "share_data";

    public static void steData(Context context,String key,String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, value);
        // apply writes to disk in the background, while endData's commit blocks until the clear is
        // written.
        editor.apply();

    }

    public static String getData(Context context,String key,String def_value){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_MULTI_PROCESS);
        // def_value is returned when the key has never been stored.
        return preferences.getString(key, def_value);
    }

    public static void endData(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                Context.MODE_MULTI_PROCESS).edit();
        editor.clear();
        editor.commit();
    }

}
