/*
 * Handles the neutral button when no callback was given: a click only dismisses the dialog, and no
 * callback is run.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 只是简单的取消对话框,Button Neutral
 * 
 */
class NeutralDismissListener implements OnClickListener {
    final DialogBuilder builder;

    final BaseDialog dialog;

    NeutralDismissListener(DialogBuilder builder, BaseDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
