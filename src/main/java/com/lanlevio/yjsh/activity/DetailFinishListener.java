/*
 * Click listener that finishes the given ShHistoryDetail2Act, closing that screen, each time its
 * view is clicked.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class DetailFinishListener implements View.OnClickListener{
    DetailFinishListener(ShHistoryDetail2Act activity) {
        this.activity = activity;
    }

    final ShHistoryDetail2Act activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
