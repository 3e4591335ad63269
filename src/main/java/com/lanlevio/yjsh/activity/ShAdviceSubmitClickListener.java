/*
 * Click handler for ShAdvinceAct that calls submitFeedback only when validateInput returns true,
 * so input that fails validation is never submitted from here.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class ShAdviceSubmitClickListener implements View.OnClickListener {

    final ShAdvinceAct activity;

    ShAdviceSubmitClickListener(ShAdvinceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.submitFeedback();
        }
    }

}
