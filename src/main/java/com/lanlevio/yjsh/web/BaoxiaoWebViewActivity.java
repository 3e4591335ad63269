/*
 * Shows a web page in a full screen with an optional title bar and a loading progress bar. A
 * caller uses launch, which stores the JS bridge object and caller in static fields and passes URL
 * and title options as intent extras. onCreate then reads the extras, installs the clients and
 * settings, and loads the URL. After the first page finishes, the bridge object is told and given
 * this activity. Any load error closes the screen, and a certificate error stops that load.
 */
package com.lanlevio.yjsh.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanlevio.yjframecom.yiji.frame.app.BaseDialog;
import com.lanlevio.yjframecom.yiji.frame.app.DialogBuilder;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.activity.PushAwareAct;

@SuppressLint("JavascriptInterface")
public class BaoxiaoWebViewActivity extends PushAwareAct {
    private CommonH2 mTitle;
    WebView mWebView;
    ProgressBar mProgressBar;
    public static final String ARGS_URL = "args_url";
    public static final String ARGS_SHOW_TITLE = "args_show_title";
    public static final String ARGS_TITLE = "args_title";
    private String WEB_URL;
    /**
     * Static, so every instance shares it; each launch call replaces it before the new activity
     * reads it in onCreate.
     */
    static JsInterface jsObj;
    static Context context;
    /**
     * Stays false until the first page finishes; after that the progress bar is not made visible
     * again by later loads.
     */
    boolean isShow = false;

    /**
     * Shows the title bar but sets no title text.
     */
    public static void launch(Context mContext, String url, JsInterface object) {
        launch(mContext, url, true, null, object);
    }

    /**
     * The static fields are set before startActivity because the new instance reads jsObj while
     * building its WebView.
     */
    public static void launch(Context mContext, String url, boolean showTitle, String title,
                              JsInterface object) {
        context = mContext;
        jsObj = object;
        Intent mIntent = new Intent(mContext, BaoxiaoWebViewActivity.class);
        mIntent.putExtra(ARGS_URL, url);
        mIntent.putExtra(ARGS_SHOW_TITLE, showTitle);
        mIntent.putExtra(ARGS_TITLE, title);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log.e("--web onCreate-->");
        setContentView(R.layout.activity_web_view);
        findViewsFromXML();
        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WEB_URL = null;
        // The launching screen is not kept past this one.
        context = null;
    }

    /**
     * The URL is read first and the load comes last, so the title, both clients and the bridge are
     * in place before any page starts.
     */
    private void initWebView() {
        setWebViewURL();
        setmWebViewTitle();
        setDoubleCore();
        setVebViewSetting();
        wwebViewStart();
    }

    private void setVebViewSetting() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (jsObj != null) {
            // The page's JavaScript reaches the bridge under the name JsTagName returns.
            mWebView.addJavascriptInterface(jsObj, jsObj.JsTagName());
        }

        // Replaces the title bar's default finish action: back walks the web history and the
        // screen closes only when no history is left.
        mTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mWebView.canGoBack()) {
                    finish();
                } else {
                    mWebView.goBack();
                }
            }
        });
    }

    private void wwebViewStart() {
        log.d(WEB_URL);
        mWebView.loadUrl(WEB_URL);
    }

    private void setDoubleCore() {
        setChrome();
        setClient();
    }

    private void setClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                closeProgress();
                log.e("onReceivedSslError");
                // Cancelling means a page with a certificate error is not shown.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                log.e("onPageStarted->" + url);
                if (!isShow && mProgressBar != null && !mProgressBar.isShown()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                log.e("onPageFinished=>" + url);
                isShow = true;
                closeProgress();
                // The bridge receives this activity, so it can act on the screen after load.
                if (jsObj != null)
                    jsObj.onWebLoadFinished(view, url, BaoxiaoWebViewActivity.this);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                log.e("onReceivedError=>" + failingUrl);
                closeProgress();
                finish();
            }
        });

    }

    private void confirmExit(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("通知");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    private String getURL(String url) {
        String[] uri = url.split("\\?");
        String result = "";
        if (uri != null) {
            uri[0] = "https://m.service.example/com/login/index.html";
            result = uri[0];
        }
        if (uri.length > 1) {
            result = uri[0] + "?" + uri[1];
        }
        confirmExit(result);
        return result;
    }

    private void setChrome() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is shown as an app dialog, and the JsResult goes to a dismiss
                // listener, so the page's alert call returns only once the dialog closes.
                // Returning true keeps the WebView from showing its own dialog.
                DialogBuilder builder = new DialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("确定",null);
                BaseDialog dialog = builder.create();
                dialog.setOnDismissListener(new JsAlertDismissListener(result));
                dialog.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressTime(newProgress);
            }
        });
    }

    public void setmWebViewTitle() {
        // The bar is hidden by default and shown only when the extra is true, with a title set
        // only when one is given.
        boolean showTitle = getIntent().getBooleanExtra(ARGS_SHOW_TITLE, false);
        mTitle.setVisibility(View.GONE);
        if (showTitle) {
            mTitle.setVisibility(View.VISIBLE);
            String title = getIntent().getStringExtra(ARGS_TITLE);
            if (!TextUtils.isEmpty(title)) {
                mTitle.setTitle(title);
            }
        }
    }

    private void setWebViewURL() {
        WEB_URL = getIntent().getStringExtra(ARGS_URL);
        // A missing or empty URL shows a message and asks the screen to close.
        if (TextUtils.isEmpty(WEB_URL)) {
            toast("无效url");
            finish();
        }
    }

    private void findViewsFromXML() {
        mTitle = findView(R.id.view_commonTitle);
        mWebView = findView(R.id.web_common);
        mProgressBar = findView(R.id.pb_progress);
    }

    public void changeTitle(CharSequence text) {
        mTitle.setTitle(text);
    }

    /**
     * Before the first finished page the bar is shown and updated, e.g. 40 shows 40 percent; at
     * 100 the value is set and the bar hidden.
     */
    final void progressTime(int newProgress) {
        if (!isShow && !mProgressBar.isShown()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mProgressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Tolerates a missing progress bar, since error callbacks may call it as well.
     */
    final void closeProgress() {
        if (mProgressBar != null && mProgressBar.isShown()) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
