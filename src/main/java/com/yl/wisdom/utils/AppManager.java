/*
 * Keeps one process-wide stack of activities; each addActivity call first drops entries that are
 * finishing, then pushes the new one.
 */
package com.yl.wisdom.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * App-wide stack of the activities that register themselves (Activity管理).
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Removing through the iterator avoids a ConcurrentModificationException while pruning;
        // the stack itself is created on the first add.
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }
}
