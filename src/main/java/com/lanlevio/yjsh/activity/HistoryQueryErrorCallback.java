package com.lanlevio.yjsh.activity;

import com.lanlevio.http.core.callback.ErrorCallback;
import com.lanlevio.yjsh.model.ErrorEventBus;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;

class HistoryQueryErrorCallback implements ErrorCallback {
    HistoryQueryErrorCallback(ShHistoryMainAct activity, ShHistoryQueryReq request) {
        this.activity = activity;
        this.request = request;
    }

    final ShHistoryMainAct activity;
    final ShHistoryQueryReq request;

    /**
     * Wraps the failure as an ErrorEventBus tagged with the request's class name. The error object
     * itself is dropped, and the failed page is asked for again next time.
     */
    @Override
    public void onError(Object obj) {
        activity.pageIndex--;
        ErrorEventBus bus = new ErrorEventBus(request.getClass().getName());
        de.greenrobot.event.EventBus.getDefault().post(bus);
    }
}
