/*
 * Handles the confirm button of the refund amount dialog: it reads the amount field into
 * enteredAmount and checks it. When the check passes, it fills refundRequest and moves on to
 * password entry through requestPassword(). The dialog is dismissed in each branch.
 */
package com.lanlevio.yjsh.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanlevio.yjsh.util.AmountRange;

class RefundConfirmListener implements DialogInterface.OnClickListener{
    RefundConfirmListener(ShHistoryDetailAct activity) {
        this.activity = activity;
    }

    final ShHistoryDetailAct activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.enteredAmount = 
                activity.amountInput.getText().toString();
        if (TextUtils.isEmpty(activity.enteredAmount)) {
            Toast.makeText(activity, "金额不能为空", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else if (!AmountRange.isInRange(activity.enteredAmount, activity.refundAmount, "0.01")) {
            Toast.makeText(activity, "金额有误", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            dialog.dismiss();
            // RefundPwdDialog later builds and sends activity.refundRequest, so amount, reason,
            // trade number and order number are all set here first.
            activity.refundRequest.setRefundAmount(activity.enteredAmount);
            String reason = activity.reasonSpinner.getSelectedItem().toString();
            activity.refundRequest.setRefundReason(reason);
            activity.refundRequest.setTradeNo(activity.tradeItem.getTradeNo());
            activity.refundRequest.setOutOrderNo(activity.tradeItem.getOutBizNo());
            activity.requestPassword();
        }
    }
}
