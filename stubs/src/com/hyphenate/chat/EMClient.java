// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. The IM client: login state and the managers.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

/**
 * With no chat server to ask, a login with a user name and password succeeds and connects; the
 * callback runs on the calling thread. Logout disconnects.
 */
public class EMClient {

    /** The error code for a login without a user name or password. */
    private static final int INVALID_USER_NAME_OR_PASSWORD = 202;

    private static EMClient sInstance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (sInstance == null) {
            sInstance = new EMClient();
        }
        return sInstance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(INVALID_USER_NAME_OR_PASSWORD, "User name or password is empty");
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
    }

    /** @param unbindToken whether the device also stops getting the user's push messages */
    public synchronized void logout(boolean unbindToken) {
        // unbindToken is ignored in this stub; the SDK's logout also unbinds the device's push
        // token when it is true.
        currentUser = null;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
