/*
 * Handles the date dialog's negative button. It dismisses the dialog, empties the owning
 * DatetimeEditText, and then calls the ClearListener if one was registered through setClearButton.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

import android.content.DialogInterface;

class ClearButtonListener implements DialogInterface.OnClickListener {

    final DatetimeEditText editText;

    ClearButtonListener(DatetimeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        editText.setText("");
        if (editText.clearListener != null) {
            editText.clearListener.onClear();
        }
    }

}
