/*
 * Reports whether the package manager knows an app by the given package name; a null or empty
 * name, or a NameNotFoundException from the lookup, gives false.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class IsInstallUtil {
    /*
     * 判断指定包名的应用是否已安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

            return false;
        }
    }
}
