/*
 * Handles a failed version request: toasts only if showError is set, always logs, and sets
 * UpdateChecker.checking so requestVersion sends nothing more until checkUpdate resets it.
 */
package com.lanlevio.yjsh;

import android.util.Log;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.http.core.callback.ErrorCallback;

final class VersionErrorCallback implements ErrorCallback {
    final boolean showError;

    VersionErrorCallback(boolean showError) {
        this.showError = showError;
    }

    @Override
    public void onError(Object error) {
        if (showError) {
            ToastHelper.showLongToast("检测版本失败");
        }
        Log.e("-UpdateVersion-->", "检测版本失败");
        UpdateChecker.checking = true;
    }
}
