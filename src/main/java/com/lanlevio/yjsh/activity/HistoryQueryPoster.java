/*
 * Success callback for a history query that posts the ShHistoryQueryRepData result straight to the
 * default greenrobot EventBus, where subscribed onEvent methods handle it.
 */
package com.lanlevio.yjsh.activity;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;

class HistoryQueryPoster implements SuccessCallback<ShHistoryQueryRepData> {
    HistoryQueryPoster(ShHistoryMainAct activity) {
        this.activity = activity;
    }

    final ShHistoryMainAct activity;

    @Override
    public void onSuccess(ShHistoryQueryRepData result) {
        de.greenrobot.event.EventBus.getDefault().post(result);
    }
}
