/*
 * Keeps one process-wide stack of activities that are not yet destroyed. BaseActivity pushes
 * itself on create and removes itself on destroy, matching by equality wherever it sits.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import android.app.Activity;

import java.util.Stack;

public final class AppManager {
    private static AppManager instance;

    private static Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {

    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void push(Activity activity) {
        activityStack.add(activity);
    }

    public void pop(Activity activity) {
        activityStack.remove(activity);
    }

}
