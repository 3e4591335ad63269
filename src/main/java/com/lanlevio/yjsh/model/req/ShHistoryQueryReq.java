/*
 * Trade-history query on top of the base request fields. It adds a time range, card, trade and
 * outside business numbers, paging through start and limit, an event list and a payments
 * direction.
 */
package com.lanlevio.yjsh.model.req;

import java.util.ArrayList;
import java.util.List;

public class ShHistoryQueryReq extends BaseRequestModel {

    /**
     * The begin and end times are strings, and no date format or ordering between them is checked.
     */
    private String beginCreateTime;
    private String cardNo;
    private String endCreateTime;
    /**
     * The constructor fills this with "TRADE". The class has no accessor for the list, so it keeps
     * that single entry.
     */
    private List<String> event = new ArrayList<>();
    /**
     * limit and start are ints that default to 0 until set. No range is checked, so start 20 with
     * limit 10 is stored exactly as given.
     */
    private int limit;
    private String outBizNo;
    private String paymentsDirection;
    private int start;
    private String tradeNo;

    /**
     * Sets the defaults: the event list holds only "TRADE" and the direction is "IN".
     * setPaymentsDirection can replace the direction.
     */
    public ShHistoryQueryReq() {
        event.add("TRADE");
        paymentsDirection = "IN";
    }

    public String getBeginCreateTime() {
        return beginCreateTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    public int getLimit() {
        return limit;
    }

    public String getOutBizNo() {
        return outBizNo;
    }

    public String getPaymentsDirection() {
        return paymentsDirection;
    }

    public int getStart() {
        return start;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setBeginCreateTime(String beginCreateTime) {
        this.beginCreateTime = beginCreateTime;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEndCreateTime(String endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOutBizNo(String outBizNo) {
        this.outBizNo = outBizNo;
    }

    public void setPaymentsDirection(String paymentsDirection) {
        this.paymentsDirection = paymentsDirection;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

}
