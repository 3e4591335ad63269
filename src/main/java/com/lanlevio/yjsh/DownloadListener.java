/*
 * Turns download events into updates of the update notification held in UpdateChecker's static
 * fields, which downloadApk sets up first. When the download completes, it checks that the archive
 * has the installed app's package name and signatures. On a mismatch it deletes the file and shows
 * the failure text. Otherwise it marks the notification done, launches the installer and cancels
 * the notification.
 */
package com.lanlevio.yjsh;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

final class DownloadListener implements DownloadCallback {
    final String filePath;
    final Context context;

    DownloadListener(String filePath, Context context) {
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

        File apkFile = new File(filePath);

        if (!isSignedAsInstalledApp(apkFile)) {
            apkFile.delete();
            // Reuses the error path so the notification shows the same text as a failed download.
            onError("下载失败");
            return;
        }

        // Progress (0, 0, false) removes the bar from the notification.
        UpdateChecker.notificationBuilder.setContentText("下载完成").setProgress(0, 0, false);
        UpdateChecker.installApk(context, apkFile);
        UpdateChecker.notificationManager.notify(UpdateChecker.notificationId, UpdateChecker.notificationBuilder.build());
        UpdateChecker.notificationManager.cancel(UpdateChecker.notificationId);
    }

    @Override
    public void onProgress(long downloaded, long length) {

        // Length -1 means no size is known, so an indeterminate bar is shown instead of a
        // percentage.
        if (length == -1) {
            UpdateChecker.notificationBuilder.setProgress(1, 1, true);
            UpdateChecker.notificationBuilder.setContentText("下载中  ");
            UpdateChecker.notificationManager.notify(UpdateChecker.notificationId, UpdateChecker.notificationBuilder.build());
        } else {
            // Float division avoids integer truncation: 2048 of 8192 bytes gives 25, and the cast
            // drops any fraction.
            int percent = (int) (((float) downloaded / length) * 100);
            Log.e("onDownloading" + percent, downloaded + "--->" + length);

            UpdateChecker.notificationBuilder.setProgress(100, percent, false);
            UpdateChecker.notificationBuilder.setContentText("下载中  " + percent + "%");
            UpdateChecker.notificationManager.notify(UpdateChecker.notificationId, UpdateChecker.notificationBuilder.build());
        }
    }

    @Override
    public void onError(String error) {

        UpdateChecker.notificationBuilder.setContentText("下载失败").setProgress(0, 0, false);
        UpdateChecker.notificationManager.notify(UpdateChecker.notificationId, UpdateChecker.notificationBuilder.build());
    }

    @Override
    public void onFinished() {

    }

    private boolean isSignedAsInstalledApp(File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // A missing archive, missing signatures or a different package name fails the check before
        // the installed package is queried.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the Signature entries pairwise, so both sets must match in
            // count and order.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
