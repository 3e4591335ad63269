/*
 * Starts activities from any Context, building every intent in createIntent so it carries
 * FLAG_ACTIVITY_CLEAR_TOP plus any extras. A non-Activity context also gets the new-task flag. A
 * request for a result from such a context becomes a plain start.
 */
package com.lanlevio.yjframecom.yiji.frame.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Navigator {

    /**
     * 跳转 Activity
     * 
     * @param activityClass
     */
    public static void forward(Context activity, Class<? extends Activity> activityClass) {
        forward(activity, activityClass, null);
    }

    /**
     * 跳转 Activity
     * 
     * @param activityClass
     * @param requestCode
     */
    public static void forwardForResult(Context activity, Class<? extends Activity> activityClass, int requestCode) {
        forwardForResult(activity, activityClass, null, requestCode);
    }

    /**
     * 跳转 Activity(Bundle)
     * 
     * @param bundle
     * @param activityClass
     */
    public static void forward(Context activity, Class<? extends Activity> activityClass, Bundle bundle) {
        // createIntent uses setFlags, which replaces all flags, so the new-task flag has to be
        // added after it and not before.
        Intent intent = createIntent(activity, activityClass, bundle);
        if (!(activity instanceof Activity)) {
            // Outside an Activity, Android starts an activity only into a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * 跳转 Activity
     * 
     * @param bundle
     * @param activityClass
     * @param requestCode
     */
    public static void forwardForResult(Context activity, Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        if (activity instanceof Activity) {
            ((Activity) activity).startActivityForResult(createIntent(activity, activityClass, bundle), requestCode);
        } else {
            // Only an Activity has startActivityForResult, so here requestCode is dropped and the
            // start goes through forward with the new-task flag.
            forward(activity, activityClass, bundle);
        }
    }

    public static Intent createIntent(Context activity, Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        // CLEAR_TOP means that if the target is already in the task, the activities above it are
        // finished instead of another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
