package com.lanlevio.yjsh.activity;

import com.lanlevio.http.core.callback.ErrorCallback;

class LoadFailCallback implements ErrorCallback {
    LoadFailCallback(ShHistoryMainAct activity) {
        this.activity = activity;
    }
    
    final ShHistoryMainAct activity;
    
    /**
     * Any load error replaces the header text with a failure message.
     */
    @Override
    public void onError(Object e) {
        activity.headerTextView.setText("加载数据失败");
    }
}
