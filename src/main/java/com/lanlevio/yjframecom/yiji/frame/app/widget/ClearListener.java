/*
 * Callback run after the date field has been emptied by its dialog's negative button.
 */
package com.lanlevio.yjframecom.yiji.frame.app.widget;

public interface ClearListener {
    void onClear();
}
