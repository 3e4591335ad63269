/*
 * Page callbacks for the ShLoginWebAct WebView that log page start and finish through the
 * activity's log. Any load error reported through onReceivedError finishes the whole activity.
 * Every SSL error is answered with handler.cancel(), so the page with the bad certificate is not
 * loaded.
 */
package com.lanlevio.yjsh.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShLoginWebViewClient extends WebViewClient {

    final ShLoginWebAct activity;

    ShLoginWebViewClient(ShLoginWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.log.e("onPageFinished=>" + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.log.e("onPageStarted->" + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.log.e("onReceivedError=>" + failingUrl);
        activity.finish();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.log.e("onReceivedSslError");
        handler.cancel();
    }

}
