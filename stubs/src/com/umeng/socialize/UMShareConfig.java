// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: share and sign-in settings.
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /** Whether each profile request asks for sign-in again instead of using a kept one. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
