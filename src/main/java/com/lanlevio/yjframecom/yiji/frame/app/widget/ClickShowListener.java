/*
 * Opens the owning field's date picker on every tap; DatetimeEditText.show ignores the call while
 * the dialog is already showing.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

import android.view.View;

class ClickShowListener implements View.OnClickListener {

    final DatetimeEditText editText;

    ClickShowListener(DatetimeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.show();
    }

}
