/*
 * Password dialog for a refund that acts on the result of the password check. A failure only shows
 * a long toast. A success replaces activity.refundRequest with the request built by
 * OpenApiRequestFactory and sends it through ShApi.sendRefund.
 */
package com.lanlevio.yjsh.activity;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjsh.api.ShApi;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.web.JsPwdDialog;

class RefundPwdDialog extends JsPwdDialog{
    RefundPwdDialog(ShHistoryDetailAct activity, OpenApiRequestFactory requestFactory) {
        this.activity = activity;
        this.requestFactory = requestFactory;
    }

    final ShHistoryDetailAct activity;
    final OpenApiRequestFactory requestFactory;

    @Override
    public void webLoginFail() {
        ToastHelper.showLongToast("密码验证失败");
    }

    @Override
    public void webLoginSuccess() {
        activity.log.d("SUCCESS");
        // The built request is stored on the activity before sending, so the activity holds the
        // same object that was sent.
        activity.refundRequest = requestFactory.buildRefundRequest(activity.refundRequest);
        ShApi.sendRefund(activity.refundRequest, activity);
    }
}
