/*
 * Holds one record from a transaction query as strings with plain getters and setters: amounts,
 * bank account, buyer and seller, times, state and trade numbers. Items are gathered in the list
 * of ShHistoryQueryRepData, one per row of a result page. The class does no parsing or checking,
 * so every value is exactly what was set, possibly null.
 */
package com.lanlevio.yjsh.model.resp;

import java.io.Serializable;

/**
 * 交易查询对应单个item
 */
public class ShHistoryItem implements Serializable {
    /**
     * Being Serializable lets an item pass through Java serialization. With no serialVersionUID
     * declared, the JVM derives one from the class shape, so adding or renaming a field stops
     * copies written before from being read back.
     */
    String balance;
    String bankAccountName;
    String bankAccountNo;
    String bankName;
    String buyerUserId;
    String buyerUserName;
    String createTime;
    String currency;
    /**
     * Direction, event and state arrive as plain strings with no allowed values defined here, so
     * callers matching them must use the sender's exact spelling.
     */
    String direction;
    String event;
    String fee;
    String finishedTime;
    String outBizNo;
    String selleruserId;
    String selleruserName;
    String state;
    /**
     * Money values such as this, balance and fee are text, not numbers, so sums or comparisons
     * need parsing first; a null or malformed string fails there rather than here.
     */
    String tradeAmount;
    String tradeMemo;
    String tradeName;
    String tradeNo;
    String userId;

    /**
     * Getters return the stored reference directly. The fields have package access, so code in
     * this package can change them without the setters.
     */
    public String getBalance() {
        return balance;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBuyerUserId() {
        return buyerUserId;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDirection() {
        return direction;
    }

    public String getEvent() {
        return event;
    }

    public String getFee() {
        return fee;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public String getOutBizNo() {
        return outBizNo;
    }

    public String getSelleruserId() {
        return selleruserId;
    }

    public String getSelleruserName() {
        return selleruserName;
    }

    public String getState() {
        return state;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeMemo() {
        return tradeMemo;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store the argument as given, null included.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBuyerUserId(String buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public void setOutBizNo(String outBizNo) {
        this.outBizNo = outBizNo;
    }

    public void setSelleruserId(String selleruserId) {
        this.selleruserId = selleruserId;
    }

    public void setSelleruserName(String selleruserName) {
        this.selleruserName = selleruserName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeMemo(String tradeMemo) {
        this.tradeMemo = tradeMemo;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
