/*
 * Dialog button listener for the push message dialog that dismisses the dialog, whatever button
 * was pressed.
 */
package com.lanlevio.yjsh.activity;

import android.content.DialogInterface;

class PushDismissListener implements DialogInterface.OnClickListener{
    PushDismissListener(PushAwareAct activity) {
        this.activity = activity;
    }

    final PushAwareAct activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
