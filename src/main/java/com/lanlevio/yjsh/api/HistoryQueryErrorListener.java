/*
 * Turns a failed ShHistoryQueryReq call into an ErrorEventBus posted on the default EventBus,
 * carrying the request's class name; the error response passed in is ignored.
 */
package com.lanlevio.yjsh.api;

import de.greenrobot.event.EventBus;

import com.lanlevio.http.core.callback.ErrorCallback;
import com.lanlevio.yjsh.model.ErrorEventBus;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;

final class HistoryQueryErrorListener implements ErrorCallback {

    final ShHistoryQueryReq request;

    HistoryQueryErrorListener(ShHistoryQueryReq request) {
        this.request = request;

    }

    @Override
    public void onError(Object response) {
        ErrorEventBus errorEventBus = new ErrorEventBus(request.getClass().getName());
        EventBus.getDefault().post(errorEventBus);
    }
}
