/*
 * Click handler that returns from ShAboutUsAct to ShWelcomeAct. FLAG_ACTIVITY_CLEAR_TOP drops the
 * activities above an existing ShWelcomeAct in the task, and the about screen finishes itself as
 * well.
 */
package com.lanlevio.yjsh.activity;

import android.content.Intent;
import android.view.View;

class ShAboutUsWelcomeClickListener implements View.OnClickListener {

    final ShAboutUsAct activity;

    ShAboutUsWelcomeClickListener(ShAboutUsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent welcome = new Intent(activity, ShWelcomeAct.class);
        welcome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(welcome);
        activity.finish();
    }

}
