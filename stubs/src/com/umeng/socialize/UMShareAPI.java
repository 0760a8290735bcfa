// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the share and sign-in service, with no platform apps or servers to reach here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sharing goes through the platform's app, so a platform counts as installed when its app is on
 * the device. A sign-in answers with the profile of the account set by {@link #setTestAccount},
 * and with an error while none is set.
 */
public class UMShareAPI {

    /** The action code reported with a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;
    private static Map<String, String> sTestAccount;

    private UMShareConfig mConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * For tests only: the profile (keys such as openid, unionid, name, screen_name, gender,
     * iconurl) that a sign-in returns; null signs nobody in.
     */
    public static synchronized void setTestAccount(Map<String, String> profile) {
        sTestAccount = profile == null ? null : new HashMap<>(profile);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isAppInstalled(activity, platform);
    }

    static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
        String appPackage = appPackage(platform);
        if (context == null || appPackage == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package of the app that shares to the platform. */
    static String appPackage(SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    /** The platform's label on the share board. */
    static String showWord(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            default:
                return platform.name();
        }
    }

    /**
     * The config is kept but never read, so a sign-in here never asks again.
     */
    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> account;
        synchronized (UMShareAPI.class) {
            account = sTestAccount == null ? null : new HashMap<>(sTestAccount);
        }
        // Both callbacks run before this call returns, whereas the SDK answers later, once the
        // platform replies.
        listener.onStart(platform);
        if (account == null) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new Throwable("授权失败: no " + platform + " account is signed in"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, account);
        }
    }

    /** Sign-in and share results come back through the listeners, not through activity results. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Holds no activity, so there is nothing to let go of. */
    public void release() {
    }
}
