package com.lanlevio.yjsh.activity;

/**
 * Stops the pull-to-refresh indicator on the main history screen.
 */
class RefreshDoneRunnable implements Runnable{
    RefreshDoneRunnable(MainRefreshListener outer) {
        this.outer = outer;
    }

    final MainRefreshListener outer;

    @Override
    public void run() {
        outer.activity.refreshLayout.setRefreshing(false);
    }
}
