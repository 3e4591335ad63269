/*
 * Login screen with a native button and a WebView. The button calls startLogin, which builds
 * LoginData through OpenApiRequestFactory and posts it to the gateway URL; the success and error
 * callbacks only log the outcome. onCreate gives the WebView a chrome client for alerts and a view
 * client for page events, enables JavaScript, and turns off password and form-data saving.
 */
package com.lanlevio.yjsh.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lanlevio.http.core.ApiRequestBuilder;
import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.model.req.LoginData;
import com.lanlevio.yjsh.model.resp.LoginRepData;

@SuppressLint("JavascriptInterface")
public class ShLoginWebAct extends BaseActivity {

    private View loginButton;
    private WebView webView;
    /**
     * Read from Variables once, when the activity is constructed, and passed to every postLogin
     * call from startLogin.
     */
    private String gatewayUrl = Variables.OPENAPI_GATEWAY_URL;

    private void findViews() {
        loginButton = findViewById(R.id.buttonSubmit);
        webView = (WebView) findViewById(R.id.webView);
    }

    private void bindListeners() {
        loginButton.setOnClickListener(new ShLoginWebClickListener(this));
    }

    /**
     * Each click builds a fresh LoginData and posts it, so repeated clicks send repeated requests.
     */
    final void startLogin() {
        LoginData webLogin = new OpenApiRequestFactory().buildLoginRequest();
        postLogin(webLogin, this, gatewayUrl);
    }

    private void setupWebClients() {
        setChromeClient();
        setViewClient();
    }

    private void setChromeClient() {
        webView.setWebChromeClient(new ShLoginWebChromeClient(this));
    }

    private void setViewClient() {
        webView.setWebViewClient(new ShLoginWebViewClient(this));
    }

    private void configureWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Turning off password and form-data saving keeps the WebView from storing what the user
        // types into the page.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
    }

    /**
     * The context argument is used only as the request tag; the callbacks are bound to this
     * activity regardless of it.
     */
    public void postLogin(final LoginData request, final Context context, final String url) {
        new ApiRequestBuilder<LoginRepData>().setUrl(url).setTag(context).setParams(request)
                .setResponseClass(LoginRepData.class).setSuccessCallback(new ShLoginWebSuccessCallback(this))
                .setErrorCallback(new ShLoginWebErrorCallback(this)).build().execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_web);
        findViews();
        bindListeners();
        setupWebClients();
        configureWebSettings();
    }

}
