/*
 * Shows a web page inside a full-width AlertDialog and relays page events to a JsInterfaceDialog.
 * showPwd builds the dialog, swaps in a layout holding a WebView and progress bar, then installs
 * the chrome client, page client and settings before loading the URL. The page client hands every
 * finished page to the bridge object together with the dialog, so the bridge can close it; load
 * errors cancel the dialog.
 */
package com.lanlevio.yjsh.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjframecom.yiji.frame.app.BaseDialog;
import com.lanlevio.yjframecom.yiji.frame.app.DialogBuilder;
import com.lanlevio.yjframelog.TagLogger;
import com.lanlevio.yjsh.R;
import com.lanlevio.yiframeviews.XCharts.ChartMetrics;

public class WebDialog {

	private String WEB_URL;
	AlertDialog alertDialog;
	WebView bx_dialog_webview;
	ProgressBar bx_web_dialog_pb;
	JsInterfaceDialog jsObj;
	TagLogger log = new TagLogger("WebDialog");
	/**
	 * Becomes true after the first finished page, so later navigations inside the dialog no longer
	 * bring the progress bar back.
	 */
	boolean isShow = false;

	private void setChrome() {
		bx_dialog_webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				DialogBuilder builder = new DialogBuilder(view.getContext());
				builder.setTitle("提示");
				builder.setMessage(message);
				builder.setPositiveButton("确定", null);
				BaseDialog dialog = builder.create();
				// The JsResult is handed to a listener that runs when the native dialog is
				// dismissed; returning true tells WebView the app shows the alert itself.
				dialog.setOnDismissListener(new JsAlertDismissListener(result));
				dialog.show();
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
			}
		});
	}

	private void setClient() {
		bx_dialog_webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				bx_dialog_webview.setVisibility(View.VISIBLE);

				isShow = true;
				if (bx_web_dialog_pb.isShown()) {
					bx_web_dialog_pb.setVisibility(View.GONE);
				}
				if (jsObj != null) {
					jsObj.onWebLoadFinished(view, url, alertDialog);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				if (!isShow) {
					if (!bx_web_dialog_pb.isShown()) {
						bx_web_dialog_pb.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				log.e("onReceivedError");

				if (bx_web_dialog_pb.isShown()) {
					bx_web_dialog_pb.setVisibility(View.GONE);
				}

				// Any load error closes the whole dialog rather than leaving a broken page on
				// screen.
				alertDialog.cancel();
				ToastHelper.showLongToast("网络出错");

			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

				log.e("onReceivedSslError");
				// Cancelling refuses the load on certificate errors, which then goes through the
				// error path or stops.
				handler.cancel();

			}
		});
	}


	@SuppressLint("JavascriptInterface")
	private void setVebViewSetting() {
		bx_dialog_webview.requestFocusFromTouch();

		bx_dialog_webview.getSettings().setJavaScriptEnabled(true);

		// Registered under the name the object reports, which is the name the injected javascript:
		// calls use; jsObj must be set before this runs.
		if (jsObj != null) {
			bx_dialog_webview.addJavascriptInterface(jsObj,jsObj.JsTagName());
		}

		bx_dialog_webview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;

				}

				// Focus is forced on press and release so page inputs can take it; returning false
				// lets the WebView still handle the touch.
				return false;
			}
		});
	}

	private void setWd(Context context, Window window) {
		int w = ChartMetrics.getScreenWidth(context);
		
		WindowManager.LayoutParams attributes = window.getAttributes();
		window.setGravity(Gravity.CENTER_VERTICAL);
		Rect rect = new Rect();
		View decorView = window.getDecorView();
		decorView.getWindowVisibleDisplayFrame(rect);

		// Sets the dialog to the full screen width reported by ChartMetrics.
		attributes.width = w;

		// 去除原来的弹框
		window.setBackgroundDrawableResource(android.R.color.transparent);

		window.setAttributes(attributes);

		// AlertDialog keeps these flags when its own content has no text field, which would stop
		// the soft keyboard from appearing for inputs inside the WebView.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

	}

	public void showPwd(Context context, String url,JsPwdDialog object) {
		jsObj=object;
		WEB_URL=url;
		alertDialog = new AlertDialog.Builder(context).create();
		LayoutInflater inflate = LayoutInflater.from(context);
		View v = inflate.inflate(R.layout.web_layout, null);
		alertDialog.setView(v);
		// Shown before the window is changed, because showing lets AlertDialog install its own
		// content; a setContentView made earlier would be replaced.
		alertDialog.show();
		Window window = alertDialog.getWindow();
		setWd(context, window);
		// Replaces the dialog's content, so the views are looked up only after this call.
		window.setContentView(R.layout.web_layout);
		
		
		
		bx_dialog_webview = (WebView) alertDialog.findViewById(R.id.bx_dialog_webview);
		bx_web_dialog_pb = (ProgressBar) alertDialog.findViewById(R.id.bx_web_dialog_pb);
		bx_web_dialog_pb.setVisibility(View.VISIBLE);
		
		setChrome();
		setClient();
		setVebViewSetting();

		// Loaded last, once the clients and bridge are in place, so even the first page's
		// callbacks reach them.
		bx_dialog_webview.loadUrl(WEB_URL);

	}

}
