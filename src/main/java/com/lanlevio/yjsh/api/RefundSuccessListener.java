/*
 * Forwards each parsed ShRefundRep from a successful refund, unchanged, to the default EventBus
 * for subscribers of that type.
 */
package com.lanlevio.yjsh.api;

import de.greenrobot.event.EventBus;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShRefundRep;

final class RefundSuccessListener implements SuccessCallback<ShRefundRep> {

    @Override
    public void onSuccess(ShRefundRep rep) {
        EventBus.getDefault().post(rep);
    }
}
