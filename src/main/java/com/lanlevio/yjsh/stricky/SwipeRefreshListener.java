package com.lanlevio.yjsh.stricky;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener: waits 1 second, then stops the refresh.
 */
class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ShSlhActivity activity;

	SwipeRefreshListener(ShSlhActivity activity) {
		this.activity = activity;
	}

	/**
	 * The Handler binds to the calling thread's Looper, so the stop task runs on the UI thread
	 * 1000 ms later.
	 */
	@Override
	public void onRefresh() {
		// run in 1 sec ,后面不提供数据了，就停掉refresh
		new Handler().postDelayed(new RefreshStopTask(this), 1000);
	}

}
