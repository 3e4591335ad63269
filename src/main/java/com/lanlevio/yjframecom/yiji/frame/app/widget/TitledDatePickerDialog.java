/*
 * Date picker dialog with a fixed title and the soft keyboard hidden. The title is set when the
 * dialog is created and again after every date change, once the base onDateChanged has run, so the
 * fixed title is what stays on screen.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.DatePicker;

class TitledDatePickerDialog extends android.app.DatePickerDialog {
    final DatetimeEditText editText;

    TitledDatePickerDialog(DatetimeEditText editText, Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        this.editText = editText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择时间");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        setTitle("选择时间");
    }

}
