/*
 * Swipe-to-refresh listener that starts a history reload on ShHistoryMainAct, then schedules
 * RefreshDoneRunnable on a new Handler to stop the spinner 1000 ms later.
 */
package com.lanlevio.yjsh.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    MainRefreshListener(ShHistoryMainAct activity) {
        this.activity = activity;
    }

    final ShHistoryMainAct activity;

    @Override
    public void onRefresh() {
        activity.refreshHistory();
        new Handler().postDelayed(new RefreshDoneRunnable(this), 1000);
    }
}
