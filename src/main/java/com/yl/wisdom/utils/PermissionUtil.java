/*
 * Requests runtime permissions through the grantor library's PermissionsUtil and passes the
 * granted or denied result to the caller's listener unchanged.
 */
package com.yl.wisdom.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

public class PermissionUtil {
    public static void requestPermission(final Context context, final String[] permissions, final PermissionListener permissionListener) {
        PermissionsUtil.requestPermission(context, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // Forwards the array the library reports in the callback, which may differ from
                // the array that was requested.
                permissionListener.permissionGranted(permissions);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                permissionListener.permissionDenied(permissions);
            }
        }, permissions, false,null);
    }
}
