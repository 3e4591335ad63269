/*
 * Delayed refresh step: clears the list, adds a fresh batch of ten items, refreshes the adapter
 * and stops the refresh spinner.
 */
package com.lanlevio.yjsh;

class RefreshRunnable implements Runnable {

    final ShMainActivity activity;

    RefreshRunnable(ShMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dataList.clear();
        activity.addItems();
        activity.adapter.notifyDataSetChanged();
        activity.refreshLayout.setRefreshing(false);
    }

}
