// Stand-in for grantor (com.github.dfqin.grantor): the served aar is built on android.support.v4, which is not here. Asks Android for runtime permissions.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * When every permission is already granted the listener hears so at once; otherwise
 * PermissionActivity asks the user and reports granted or denied as the user answers.
 */
public class PermissionsUtil {

    static final String EXTRA_PERMISSIONS = "permission";
    static final String EXTRA_KEY = "key";

    private static final Map<String, PermissionListener> sListeners = new HashMap<>();

    /** The text of a dialog that explains a refusal (this stand-in shows none). */
    public static class TipInfo {
    }

    /**
     * showTip and tip are never read here; in the library, showTip set to true brings up a dialog
     * after a refusal.
     */
    public static void requestPermission(Context context, PermissionListener listener, String[] permission,
                                         boolean showTip, TipInfo tip) {
        boolean granted = true;
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.permissionGranted(permission);
            return;
        }
        String key = String.valueOf(System.nanoTime());
        synchronized (sListeners) {
            sListeners.put(key, listener);
        }
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permission);
        intent.putExtra(EXTRA_KEY, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static PermissionListener takeListener(String key) {
        synchronized (sListeners) {
            return sListeners.remove(key);
        }
    }
}
