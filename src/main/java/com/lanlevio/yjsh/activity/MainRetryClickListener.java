/*
 * Click listener that asks ShHistoryMainAct to load more history through loadMoreHistory() on each
 * click, acting as the retry action.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class MainRetryClickListener implements View.OnClickListener {
    MainRetryClickListener(ShHistoryMainAct activity) {
        this.activity = activity;
    }

    final ShHistoryMainAct activity;

    @Override
    public void onClick(View v) {
        activity.loadMoreHistory();
    }
}
