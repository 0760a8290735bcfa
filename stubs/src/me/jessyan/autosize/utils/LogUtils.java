// Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.LogUtils): debug logging under the library's tag.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        // Always logs in this stub; AndroidAutoSize logs only while its log switch is on.
        Log.d(TAG, message);
    }
}
