/*
 * Same contract as JsInterface, but the host is an AlertDialog, not an activity.
 */
package com.lanlevio.yjsh.web;

import android.app.AlertDialog;
import android.webkit.WebView;

public interface JsInterfaceDialog {
    String JsTagName();

    void onWebLoadFinished(WebView view, String url, AlertDialog dialog);
}
