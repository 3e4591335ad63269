/*
 * Handles the version response. It sets the checking flag first, so later requestVersion calls are
 * skipped. A successful response stores the download URL and latest code, and the update dialog
 * appears only when the installed code is strictly lower. A failed result is logged and toasted
 * only when showError is true.
 */
package com.lanlevio.yjsh;

import android.content.Context;
import android.util.Log;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.FoduoAppVersionResponseModel;
import com.lanlevio.yjsh.verify.ResponseMessages;

final class VersionResponseCallback implements SuccessCallback<FoduoAppVersionResponseModel> {
    final Context context;
    final boolean showError;

    VersionResponseCallback(Context context, boolean showError) {
        this.context = context;
        this.showError = showError;
    }

    @Override
    public void onSuccess(FoduoAppVersionResponseModel response) {
        UpdateChecker.checking = true;
        if (!ResponseMessages.isFailed(response)) {
            UpdateChecker.downloadUrl = response.getUrl();
            UpdateChecker.latestVersionCode = response.getVersionCode();

            // For example, installed 5 and latest 6 shows the dialog, while equal codes do not.
            if (UpdateChecker.currentVersionCode < UpdateChecker.latestVersionCode) {
                UpdateChecker.showUpdateDialog(context);
            }
        } else if (showError) {
            Log.e("-UpdateVersion-->", response.getResultMessage());
            ToastHelper.showLongToast(response.getResultMessage());
        }
    }
}
