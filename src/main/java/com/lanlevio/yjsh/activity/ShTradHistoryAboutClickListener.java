/*
 * Click handler that starts ShAboutUsAct from ShTradHistoryAct's toolbar button, leaving the
 * history screen in the back stack.
 */
package com.lanlevio.yjsh.activity;

import android.content.Intent;
import android.view.View;

class ShTradHistoryAboutClickListener implements View.OnClickListener {

    final ShTradHistoryAct activity;

    ShTradHistoryAboutClickListener(ShTradHistoryAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent about = new Intent(activity, ShAboutUsAct.class);
        activity.startActivity(about);
    }

}
