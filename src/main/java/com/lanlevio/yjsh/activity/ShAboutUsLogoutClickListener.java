/*
 * Click handler for ShAboutUsAct that runs UpdateChecker.checkUpdate with the activity as context.
 * It neither finishes the activity nor navigates anywhere itself.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

import com.lanlevio.yjsh.UpdateChecker;

class ShAboutUsLogoutClickListener implements View.OnClickListener {

    final ShAboutUsAct activity;

    ShAboutUsLogoutClickListener(ShAboutUsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UpdateChecker.checkUpdate(activity);
    }

}
