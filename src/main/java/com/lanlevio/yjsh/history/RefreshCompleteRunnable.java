/*
 * Ends the list's refresh indicator when run; it is used for the delayed completion once no more
 * pages remain.
 */
package com.lanlevio.yjsh.history;

class RefreshCompleteRunnable implements Runnable {
        final PullRefreshListFragment listFragment;

        RefreshCompleteRunnable(PullRefreshListFragment fragment) {
          this.listFragment = fragment;
        }

	@Override
	public void run() {
		listFragment.listView.onRefreshComplete();
	}
}
