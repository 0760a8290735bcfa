package com.yl.wisdom.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small app-wide helpers: dialing a number, making room for a transparent status bar, and the
 * device serial sent at registration.
 */
public class Utils {

    /**
     * Opens the dialer with the number filled in (呼叫); the user still presses call. An empty
     * number opens the dialer empty.
     */
    public static void Hujiao(String phone, Context context) {
        // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * Grows a view that sits under a transparent status bar by the status bar's height: the
     * height is added to its top padding, and to its height when that is fixed, so its content
     * stays below the bar.
     */
    public static void addStatusBarHeight(View view, Context context) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and left
        // as they are.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen; the height is 0 where it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * The device's hardware serial. From Android 8 it needs READ_PHONE_STATE (RegisterActivity
     * asks for it); without it, or where the platform hides it, this is Build.SERIAL, which is
     * then "unknown".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Throws SecurityException without READ_PHONE_STATE, which falls through to
                // Build.SERIAL.
                return Build.getSerial();
            } catch (SecurityException e) {
                return Build.SERIAL;
            }
        }
        return Build.SERIAL;
    }
}
