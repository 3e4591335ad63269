/*
 * Runs the static update flow. requestVersion reads the installed version code and queries the API
 * gateway for the latest one. The response callback compares the two and shows an update dialog,
 * whose confirm button calls downloadApk. downloadApk posts a notification and starts
 * ApkDownloadTask into a fixed file on external storage, and DownloadListener then updates that
 * notification and installs the file. State passes between these classes through package-level
 * static fields, so a successful response must set downloadUrl before the dialog's button is
 * pressed.
 */
package com.lanlevio.yjsh;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.lanlevio.http.core.ApiRequestBuilder;
import com.lanlevio.yjframecom.yiji.frame.app.DialogBuilder;
import com.lanlevio.yjsh.api.ShApi;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.req.FoduoAppVersionRequestModel;
import com.lanlevio.yjsh.model.resp.FoduoAppVersionResponseModel;

import java.io.File;

public class UpdateChecker {

    /**
     * Recreated by each downloadApk call; DownloadListener reads both fields, so they must be set
     * before any download event arrives.
     */
    static NotificationManager notificationManager;
    static NotificationCompat.Builder notificationBuilder;
    /**
     * A single fixed id, so every download update replaces the same notification.
     */
    static int notificationId = 12345;
    static long latestVersionCode;
    static long currentVersionCode;
    static String downloadUrl;
    /**
     * Request gate: requestVersion sends only while this is false. Both version callbacks set it
     * to true, and checkUpdate resets it.
     */
    static boolean checking;

    public static void checkUpdate(Context context) {
        checking = false;
        requestVersion(context, true);
    }

    static void installApk(Context context, File apkFile) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A file URI with the package-archive MIME type, so the system installer handles the
        // intent.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void downloadApk(Context context, String url) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setContentTitle("版本更新").setContentText("开始下载").setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = notificationBuilder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR
                | Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(notificationId, notification);

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sh/data/files/sh.apk";

        ApkDownloadTask downloadTask = new ApkDownloadTask(url, filePath, new DownloadListener(filePath, context));
        downloadTask.execute();
    }

    public static void requestVersion(final Context context, final boolean showError) {
        if (!checking) {
            try {
                // If the lookup fails, the previous value stays, which is 0 on first use, so any
                // positive latest code would prompt.
                currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            FoduoAppVersionRequestModel requestModel = new OpenApiRequestFactory().buildAppVersionRequest();

            new ApiRequestBuilder<FoduoAppVersionRequestModel>().setTag("[query app version]")
                    .setUrl(Variables.OPENAPI_GATEWAY_URL).setLifecycle(ShApi.createLoadingHandler(context, "检测版本"))
                    .setParams(requestModel).setResponseClass(FoduoAppVersionResponseModel.class).setErrorCallback(new VersionErrorCallback(showError))
                    .setSuccessCallback(new VersionResponseCallback(context, showError)).build().execute();

        }
    }

    static void showUpdateDialog(Context context) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle("更新提醒");
        builder.setMessage("发现新版本，是否更新？");
        builder.setPositiveButton("更新", new UpdateConfirmListener(context));
        builder.setNegativeButton("等一会儿", new DismissListener());
        builder.create().show();
    }
}
