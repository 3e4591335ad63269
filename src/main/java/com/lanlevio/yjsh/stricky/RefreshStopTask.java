/*
 * Posted by SwipeRefreshListener; when run, it logs and then hides the refresh spinner of the
 * activity reached through that listener.
 */
package com.lanlevio.yjsh.stricky;

import android.util.Log;

/**
 * 停止刷新的task
 */
class RefreshStopTask implements Runnable {

	final SwipeRefreshListener refreshListener;

	RefreshStopTask(SwipeRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void run() {
        Log.e("<>","refreshLayout");
		refreshListener.activity.refreshLayout.setRefreshing(false);
	}

}
