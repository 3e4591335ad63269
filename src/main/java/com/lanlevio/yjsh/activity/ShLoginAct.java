/*
 * Login screen that, as soon as it is created, opens BaoxiaoWebViewActivity at the web login URL
 * built by OpenApiRequestFactory. The JsLogin bridge passed to that screen reports back through
 * ShLoginJsLoginCallback, which either retries through launchWebLogin or moves on to
 * ShTradHistoryAct. findViews assigns the native form fields, but only loginButton gets a listener
 * here.
 */
package com.lanlevio.yjsh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.web.BaoxiaoWebViewActivity;
import com.lanlevio.yjsh.web.JsLogin;

public class ShLoginAct extends BaseActivity {

    private EditText accountInput;
    private EditText passwordInput;
    private View loginButton;
    private CheckBox rememberPasswordBox;

    private void findViews() {
        accountInput = (EditText) findViewById(R.id.editTextAccount);
        passwordInput = (EditText) findViewById(R.id.editTextPsd);
        loginButton = findViewById(R.id.buttonSubmit);
        rememberPasswordBox = (CheckBox) findViewById(R.id.cBoxRememberPsd);
    }

    private void bindListeners() {
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * Shared entry point for the web login: onCreate calls it, and ShLoginJsLoginCallback calls it
     * again after each failed login.
     */
    final void launchWebLogin(){
        BaoxiaoWebViewActivity.launch(this, new OpenApiRequestFactory().buildWebLoginUrl(this),
                true, getString(R.string.common_btn_login), new JsLogin(new ShLoginJsLoginCallback(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        findViews();
        bindListeners();
        // Runs last, after the layout and listeners are in place, so the native screen is fully
        // set up beneath the web login.
        launchWebLogin();
    }

}
