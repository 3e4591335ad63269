/*
 * Forwards each parsed ShAdvinceRep from a successful call, unchanged, to the default EventBus for
 * subscribers of that type.
 */
package com.lanlevio.yjsh.api;

import de.greenrobot.event.EventBus;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShAdvinceRep;

final class AdvinceSuccessListener implements SuccessCallback<ShAdvinceRep> {

    @Override
    public void onSuccess(ShAdvinceRep rep) {
        EventBus.getDefault().post(rep);
    }
}
