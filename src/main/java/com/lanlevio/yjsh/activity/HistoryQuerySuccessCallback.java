/*
 * Success callback for a history query that passes the ShHistoryQueryRepData result directly to
 * ShHistoryMainAct.showQueryResult for display.
 */
package com.lanlevio.yjsh.activity;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;

class HistoryQuerySuccessCallback implements SuccessCallback<ShHistoryQueryRepData> {

    HistoryQuerySuccessCallback(ShHistoryMainAct activity) {
        this.activity = activity;
    }

    final ShHistoryMainAct activity;

    @Override
    public void onSuccess(ShHistoryQueryRepData result) {
        activity.showQueryResult(result);
    }
}
