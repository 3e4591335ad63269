/*
 * Click handler for ShAboutUsAct that starts ShAdvinceAct on top of it. The about screen is not
 * finished, so it stays in the back stack.
 */
package com.lanlevio.yjsh.activity;

import android.content.Intent;
import android.view.View;

class ShAboutUsAdviceClickListener implements View.OnClickListener {

    final ShAboutUsAct activity;

    ShAboutUsAdviceClickListener(ShAboutUsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent advice = new Intent(activity, ShAdvinceAct.class);
        activity.startActivity(advice);
    }

}
