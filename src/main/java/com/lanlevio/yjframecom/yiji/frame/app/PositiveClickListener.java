/*
 * Handles the positive button when a callback was given. It passes the dialog and BUTTON_POSITIVE
 * to the builder's callback and leaves any dismissing to that callback.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

class PositiveClickListener implements OnClickListener {
    final DialogBuilder builder;

    final BaseDialog dialog;

    PositiveClickListener(DialogBuilder builder, BaseDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
