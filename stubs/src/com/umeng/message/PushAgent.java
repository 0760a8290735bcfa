// Stand-in for Umeng push (com.umeng.message): the served aar needs Umeng's push service and servers, which can't be had here; nothing is pushed.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Counts an app start for push statistics; with no push server there is nobody to tell. */
    public void onAppStart() {
    }
}
