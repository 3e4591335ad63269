/*
 * Confirm button of the update dialog: dismisses it, then downloads from the URL stored by the
 * last successful version response.
 */
package com.lanlevio.yjsh;

import android.content.Context;
import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final Context context;

    UpdateConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateChecker.downloadApk(context, UpdateChecker.downloadUrl);
    }
}
