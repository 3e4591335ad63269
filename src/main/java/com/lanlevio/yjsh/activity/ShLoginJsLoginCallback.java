/*
 * JsLogin callback for ShLoginAct. A failed web login shows a toast and reopens the web login,
 * with no limit on retries. A successful one starts ShTradHistoryAct and finishes the login
 * activity, so Back does not return to it.
 */
package com.lanlevio.yjsh.activity;

import android.content.Intent;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjsh.model.UserInfo;
import com.lanlevio.yjsh.web.JsLogin;

class ShLoginJsLoginCallback implements JsLogin.JsLoginInterFace {

    final ShLoginAct activity;

    ShLoginJsLoginCallback(ShLoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void webLoginFail() {
        ToastHelper.showLongToast("登录失败请重试");
        activity.launchWebLogin();
    }

    @Override
    public void webLoginSuccess(UserInfo userInfo) {
        Intent startMain = new Intent(activity, ShTradHistoryAct.class);
        activity.startActivity(startMain);
        activity.finish();
    }

}
