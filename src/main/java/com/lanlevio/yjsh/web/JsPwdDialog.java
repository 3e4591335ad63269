/*
 * Base for a password page shown in a dialog: after each load it either closes the dialog on error
 * URLs or asks the page to return its resultCode through getLoginAll. Subclasses supply what
 * happens on success or failure.
 */
package com.lanlevio.yjsh.web;

import android.app.AlertDialog;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.lanlevio.yjframelog.TagLogger;

public abstract class JsPwdDialog implements JsInterfaceDialog {
	private AlertDialog alertDialog;

	public static final String JS_TAG = "JsPwd";

	public static final String HTML_ID_RESULTCODE = "resultCode";

	public static final String local_url_all = "document.getElementById('" + HTML_ID_RESULTCODE + "').value";
	public static final String TAG = JsPwdDialog.class.getName();
	TagLogger log = new TagLogger(getClass().getName());

	public abstract void webLoginSuccess();

	public abstract void webLoginFail();

	@Override
	public String JsTagName() {
		return JS_TAG;
	}

	@JavascriptInterface
	public void getLoginAll(String resultStatus) {
		Log.i(TAG, "====>html:status-->" + resultStatus);
		// On success the subclass runs before the dialog closes; the dialog field comes from
		// onWebLoadFinished, so a load must have finished first.
		if (resultStatus.equals("EXECUTE_SUCCESS")) {
			webLoginSuccess();
			alertDialog.dismiss();
		} else {
			webLoginFail();
		}

	}

	@Override
	public void onWebLoadFinished(WebView view, String url, AlertDialog alertDialog) {
		this.alertDialog = alertDialog;
		log.e("url--->" + url);
		// A URL marking the error limit shows a toast and closes the dialog without querying the
		// page.
		if (url.contains("THREE_TIMES_ERROR")) {

			Toast.makeText(alertDialog.getContext(), "错误输入达到上限", Toast.LENGTH_SHORT).show();
			this.alertDialog.dismiss();
			return;
		}

		if ((url.endsWith("error.jsp")) || (url.contains("VERIFY_CANCEL")) || (url.contains("errorPassword.jsp"))) {
			this.alertDialog.dismiss();
			return;
		}
		try {

			view.loadUrl("javascript:" + JS_TAG + ".getLoginAll(" + local_url_all + ")");
		} catch (Exception e) {
			this.alertDialog.dismiss();
		}

	}

}
