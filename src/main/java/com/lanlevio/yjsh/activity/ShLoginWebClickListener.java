/*
 * Click handler that calls ShLoginWebAct.startLogin, posting a new login request on every click.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class ShLoginWebClickListener implements View.OnClickListener {

    final ShLoginWebAct activity;

    ShLoginWebClickListener(ShLoginWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin();
    }

}
