/*
 * Handles the positive button of the field's date dialog. It reads the picker's current date,
 * writes it into the field as text, dismisses the dialog, and then fires the optional
 * ConfirmListener.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

import android.content.DialogInterface;
import android.widget.DatePicker;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final DatetimeEditText editText;

    ConfirmClickListener(DatetimeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatePicker view = editText.datePickerDialog.getDatePicker();
        // Picker months are zero-based, so one is added, and month and day are zero-padded: year
        // Y, month index 2, day 5 gives "Y-03-05", the yyyy-MM-dd form that getDateValue parses.
        String value = view.getYear() + "-" + String.format("%02d", view.getMonth() + 1) + "-" + String.format("%02d", view.getDayOfMonth());
        editText.setText(value);
        dialog.dismiss();
        if (editText.confirmListener != null) {
            editText.confirmListener.onConfirm();
        }
    }
}
