/*
 * Date-set callback given to the picker dialog. It writes the picker's current date into the field
 * as zero-padded year-month-day text and dismisses the dialog, without calling the
 * ConfirmListener.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatetimeEditText editText;

    DateSetListener(DatetimeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String value = view.getYear() + "-" + String.format("%02d", view.getMonth() + 1) + "-" + String.format("%02d", view.getDayOfMonth());
        editText.setText(value);
        editText.datePickerDialog.dismiss();
    }

}
