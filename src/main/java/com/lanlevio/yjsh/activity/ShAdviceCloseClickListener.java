/*
 * Click handler that finishes ShAdvinceAct, closing that screen without doing any other work.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class ShAdviceCloseClickListener implements View.OnClickListener {

    final ShAdvinceAct activity;

    ShAdviceCloseClickListener(ShAdvinceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
