package com.lanlevio.yjsh.activity;

import com.lanlevio.http.core.callback.ErrorCallback;

class LoadFailCallback implements ErrorCallback {
    LoadFailCallback(ShHistoryMainAct activity) {
        this.activity = activity;
    }
    
    final ShHistoryMainAct activity;
    
    /**
     * Any load error replaces the header text with a failure message, and the failed page is asked
     * for again next time.
     */
    @Override
    public void onError(Object e) {
        activity.pageIndex--;
        activity.headerTextView.setText("加载数据失败");
    }
}
