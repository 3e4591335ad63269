/*
 * Error callback for the day-total query: any error sets totalText to "暂无", the same text the
 * success callback uses for an empty amount.
 */
package com.lanlevio.yjsh.activity;

import com.lanlevio.http.core.callback.ErrorCallback;

class ShTradHistoryEmptyCallback implements ErrorCallback {

    final ShTradHistoryAct activity;

    ShTradHistoryEmptyCallback(ShTradHistoryAct activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object error) {
        activity.totalText.setText("暂无");
    }

}
