/*
 * Callback run after the positive dialog button has written a picked date into the field.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

public interface ConfirmListener {
    void onConfirm();
}
