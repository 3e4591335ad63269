/*
 * Error callback for the today-income request that puts placeholder text in the header and shows a
 * long failure toast; the error object is not read.
 */
package com.lanlevio.yjsh.activity;

import com.lanlevio.http.core.callback.ErrorCallback;
import com.lanlevio.toast.ToastHelper;

class TodayIncomeErrorCallback implements ErrorCallback{
    TodayIncomeErrorCallback(ShHistoryMainAct activity) {
        this.activity = activity;
    }

    final ShHistoryMainAct activity;     

    @Override
    public void onError(Object result) {
        activity.headerTextView.setText("暂无");
        ToastHelper.showLongToast("获取今日收益失败");
    }
}
