// Stand-in for com.superrtc.ContextUtils (part of the Easemob SDK, which can't load on the JVM here): the application's context.
package com.superrtc;

import android.content.Context;

public class ContextUtils {

    /** The running application, as the framework knows it. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
    }
}
