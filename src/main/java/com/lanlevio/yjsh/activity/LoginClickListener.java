/*
 * Click listener that starts the web login on ShLoginAct by calling launchWebLogin() on each
 * click.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener{
    LoginClickListener(ShLoginAct activity) {
        this.activity = activity;
    }

    final ShLoginAct activity;

    @Override
    public void onClick(View v) {
        activity.launchWebLogin();
    }
}
