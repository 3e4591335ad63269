/*
 * Refund request on top of the base request fields: the trade and outside order being refunded,
 * plus the amount, type, time, reason and memo. BaseRequestModel is not Serializable, so Java
 * serialization writes only the fields declared here. The inherited fields come back null after
 * deserialization.
 */
package com.lanlevio.yjsh.model.req;

import java.io.Serializable;

public class ShRefundReq extends BaseRequestModel implements Serializable {

    private String memo;
    private String outOrderNo;
    /**
     * Held as a String, so no numeric format or sign is checked. For example, both "10.00" and
     * "abc" are accepted.
     */
    private String refundAmount;
    private String refundReason;
    private String refundTime;
    private String refundType;
    private String tradeNo;

    /**
     * Leaves every field null; callers fill them in through the setters.
     */
    public ShRefundReq() {
    }

    public String getMemo() {
        return memo;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
