/*
 * Runnable that stops the refresh spinner on the activity that its MainRefreshListener holds,
 * reaching it through that listener's activity field.
 */
package com.lanlevio.yjsh.activity;

class RefreshDoneRunnable implements Runnable{
    RefreshDoneRunnable(MainRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    final MainRefreshListener refreshListener;

    @Override
    public void run() {
        refreshListener.activity.refreshLayout.setRefreshing(false);
    }
}
