/*
 * Click handler that finishes ShAboutUsAct, returning to whichever screen started it.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class ShAboutUsCloseListener implements View.OnClickListener {

    final ShAboutUsAct activity;

    ShAboutUsCloseListener(ShAboutUsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
