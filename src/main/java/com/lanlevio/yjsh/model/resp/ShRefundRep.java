/*
 * Holds the outcome of a refund request as strings stored exactly as set: a message, the outer
 * order number, the trade number, the refunded amount and a refund status.
 */
package com.lanlevio.yjsh.model.resp;

public class ShRefundRep extends BaseResponseModel {
    private String message;
    private String outOrderNo;
    /**
     * Amount and status are text, so callers parse the amount and compare the status by exact
     * string; nothing here validates either.
     */
    private String refundAmount;
    private String refundStatus;
    private String tradeNo;

    public String getMessage() {
        return message;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
