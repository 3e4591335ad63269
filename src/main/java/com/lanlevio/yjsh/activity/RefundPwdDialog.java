package com.lanlevio.yjsh.activity;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjsh.api.ShApi;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.web.JsPwdDialog;

/**
 * Password step that must pass before a refund is sent.
 */
class RefundPwdDialog extends JsPwdDialog{
    RefundPwdDialog(ShHistoryDetailAct activity, OpenApiRequestFactory processor) {
        this.activity = activity;
        this.processor = processor;
    }

    final ShHistoryDetailAct activity;
    final OpenApiRequestFactory processor;

    /**
     * On failure only a toast is shown, and no refund is sent.
     */
    @Override
    public void webLoginFail() {
        ToastHelper.showLongToast("密码验证失败");
    }

    @Override
    public void webLoginSuccess() {
        activity.log.d("SUCCESS");
        activity.refundRequest = processor.buildRefundRequest(activity.refundRequest);
        ShApi.sendRefund(activity.refundRequest, activity);
    }
}
