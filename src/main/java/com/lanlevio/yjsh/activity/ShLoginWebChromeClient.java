/*
 * Replaces the WebView's JavaScript alerts on ShLoginWebAct with an app dialog that shows the
 * message under a "提示" title with a single "确定" button. Returning true from onJsAlert tells the
 * WebView the alert has been handled. The JsResult goes to JsAlertDismissListener, which runs when
 * the dialog is dismissed, because page script stays blocked until that result is answered.
 */
package com.lanlevio.yjsh.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanlevio.yjframecom.yiji.frame.app.BaseDialog;
import com.lanlevio.yjframecom.yiji.frame.app.DialogBuilder;
import com.lanlevio.yjsh.web.JsAlertDismissListener;

class ShLoginWebChromeClient extends WebChromeClient {

    final ShLoginWebAct activity;

    ShLoginWebChromeClient(ShLoginWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        DialogBuilder builder = new DialogBuilder(activity.getContext());
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", null);
        BaseDialog dialog = builder.create();
        dialog.setOnDismissListener(new JsAlertDismissListener(result));
        dialog.show();
        return true;
    }

}
