/*
 * Forwards each parsed ShHistoryQueryRepData from a successful history query, unchanged, to the
 * default EventBus for subscribers of that type.
 */
package com.lanlevio.yjsh.api;

import de.greenrobot.event.EventBus;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;

final class HistoryQuerySuccessListener implements SuccessCallback<ShHistoryQueryRepData> {

    @Override
    public void onSuccess(ShHistoryQueryRepData rep) {
        EventBus.getDefault().post(rep);
    }
}
