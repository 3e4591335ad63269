/*
 * Contract for an object exposed to page JavaScript and told when loading finishes.
 */
package com.lanlevio.yjsh.web;

import android.app.Activity;
import android.webkit.WebView;

public interface JsInterface {
    String JsTagName();
    void onWebLoadFinished(WebView view, String url, Activity activity);

}
