/*
 * Splash screen that shows the welcome layout and posts ShWelcomeDelayRunnable to run after 800
 * ms. That runnable opens the web login through launchLoginWeb and then finishes this activity.
 * ShWelcomeJsLoginCallback handles the login result: it reopens the web login on failure and
 * starts ShTradHistoryAct on success.
 */
package com.lanlevio.yjsh.activity;

import android.os.Bundle;

import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.web.BaoxiaoWebViewActivity;
import com.lanlevio.yjsh.web.JsLogin;

public class ShWelcomeAct extends BaseActivity {

    private void scheduleLaunch() {
        // Posting on the image view runs the runnable on the UI thread once the 800 ms delay has
        // passed.
        findViewById(R.id.imageView1).postDelayed(new ShWelcomeDelayRunnable(this), 800);
    }

    final void launchLoginWeb() {
        BaoxiaoWebViewActivity.launch(this, new OpenApiRequestFactory().buildWebLoginUrl(this),
                true, getString(R.string.common_btn_login), new JsLogin(new ShWelcomeJsLoginCallback(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome);
        scheduleLaunch();
    }

}
