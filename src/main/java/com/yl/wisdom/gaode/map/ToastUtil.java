/*
 * Wraps Toast.makeText with LENGTH_SHORT so callers can show a message in one static call.
 */
package com.yl.wisdom.gaode.map;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public class ToastUtil {

    public static void show(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }
}
