/*
 * Delayed load-more step: appends ten items to the activity's list, refreshes the adapter and ends
 * the layout's loading state.
 */
package com.lanlevio.yjsh;

class LoadRunnable implements Runnable {
    final ShMainActivity activity;

    LoadRunnable(ShMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.addItems();
        activity.adapter.notifyDataSetChanged();
        activity.refreshLayout.setLoading(false);
    }

}
