package com.lanlevio.yjframecom.yiji.frame.app.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 适用Activity
 * 
 */
public class SpinnerHelper {
    /**
     * One spinner is shared by the whole app, so a new show replaces whatever was showing.
     */
    private static ProgressDialog spinner;

    /**
     * 显示进度条(适用Activity)
     * 
     * @param message
     *            进度条信息
     */
    public static synchronized void showSpinner(Context activity, String message) {
        // The previous spinner is dismissed first so it does not stay on screen untracked.
        if (spinner != null) {
            spinner.dismiss();
        }

        spinner = new ProgressDialog(activity);
        spinner.setIndeterminate(true);
        spinner.setMessage(message);
        spinner.show();
    }

    /**
     * 取消显示进度条(适用Activity)
     */
    public synchronized static void dismissSpinner(Context activity) {
        // Only the shared spinner is dismissed; calling this when nothing is showing is a no-op.
        if (spinner != null && spinner.isShowing()) {
            spinner.dismiss();
        }
        // Let go of the dialog, and with it the Activity it was shown on.
        spinner = null;
    }
}
