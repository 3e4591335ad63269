/*
 * Holds the JsResult of one page dialog and answers it from the native dialog's dismiss callback.
 */
package com.lanlevio.yjsh.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Confirms a page alert's result once its dialog closes, by its button or by back, so that the
 * page's script goes on.
 */
public class JsAlertDismissListener implements DialogInterface.OnDismissListener {

    final JsResult result;

    public JsAlertDismissListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal confirms, so closing by back also reads as OK to the page.
        result.confirm();
    }
}
