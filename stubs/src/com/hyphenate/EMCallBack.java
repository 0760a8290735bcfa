// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. The result of a login or a send.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
