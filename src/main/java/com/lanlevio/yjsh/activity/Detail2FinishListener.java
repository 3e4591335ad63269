/*
 * Click listener that closes the given ShHistoryDetailAct by calling its finish() each time its
 * view is clicked.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class Detail2FinishListener implements View.OnClickListener{
    Detail2FinishListener(ShHistoryDetailAct activity) {
        this.activity = activity;
    }

    final ShHistoryDetailAct activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
