/*
 * Opens the field's date picker whenever the field gains focus; losing focus does nothing, and
 * show ignores the call while the dialog is visible.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

import android.view.View;

class FocusShowListener implements View.OnFocusChangeListener {

    final DatetimeEditText editText;

    FocusShowListener(DatetimeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editText.show();
        }
    }

}
