/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whatever button index
 * arrives in which.
 */
package com.lanlevio.yjsh.activity;

import android.content.DialogInterface;

class DetailDismissListener implements DialogInterface.OnClickListener{
    DetailDismissListener(ShHistoryDetailAct activity) {
        this.activity = activity;
    }

    final ShHistoryDetailAct activity;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
