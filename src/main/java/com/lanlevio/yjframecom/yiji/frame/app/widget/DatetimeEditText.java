/*
 * Text field that takes dates only from a picker dialog: typing and the soft keyboard are turned
 * off, and gaining focus or a tap opens a TitledDatePickerDialog that starts on today's date. The
 * dialog's buttons write a yyyy-MM-dd string or empty text into the field and call the listeners
 * stored here, which the helper listener classes read directly. getDateValue parses that text back
 * into a Date.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatetimeEditText extends EditText {
    /**
     * Assigned in the constructor before any button is set, so setClearButton can rely on it being
     * non-null.
     */
    DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    ClearListener clearListener;
    ConfirmListener confirmListener;

    public DatetimeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();

        datePickerDialog = new TitledDatePickerDialog(this, getContext(), new DateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Goes through setClearButton so the field starts with no ClearListener; callers can call
        // it again to change the label and listener.
        setClearButton("取消", null);

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "设置", new ConfirmClickListener(this));
    }

    private void init() {
        setInputType(InputType.TYPE_NULL);
        try {
            // Looked up by reflection so that any failure is swallowed and the field still works
            // with TYPE_NULL input alone.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(this, false);
        } catch (Exception e) {

        }
        initDatePicker();

        setOnFocusChangeListener(new FocusShowListener(this));

        setOnClickListener(new ClickShowListener(this));
    }

    public void show() {
        if (datePickerDialog != null && !datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    public void setClearButton(String text, ClearListener applier) {
        clearListener = applier;
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, new ClearButtonListener(this));
    }

    public Date getDateValue() throws ParseException {
        // Empty text gives null; text not in yyyy-MM-dd form throws ParseException.
        return TextUtils.isEmpty(getText()) ? null : dateFormat.parse(getText().toString());
    }

    public void setOnSetListener(ConfirmListener onSetListener) {
        this.confirmListener = onSetListener;
    }

}
