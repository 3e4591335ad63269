/*
 * Dialog button handler that only dismisses the dialog; the update prompt uses it for its negative
 * button.
 */
package com.lanlevio.yjsh;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
