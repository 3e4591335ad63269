/*
 * Standalone request model with the same order, partner, service, return URL, signature and
 * version fields as BaseRequestModel. Because it does not extend that class, it has no
 * imageVersion, notifyUrl or protocol, and it cannot be passed where a BaseRequestModel is
 * expected.
 */
package com.lanlevio.yjsh.model.req;

public class LoginWd {

    private String orderNo;
    private String partnerId;
    private String returnUrl;
    private String service;
    /**
     * Stored as given; no signature is computed or checked here.
     */
    private String sign;
    private String signType;
    private String version;

    /**
     * The accessors below are plain reads and writes, and every field starts null.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getService() {
        return service;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getVersion() {
        return version;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
