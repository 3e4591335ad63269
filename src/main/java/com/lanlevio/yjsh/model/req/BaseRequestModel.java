/*
 * Common fields shared by request models: partner and service identifiers, order number, version
 * and image version, protocol, notify and return URLs, and a signature with its type. It is plain
 * data with getters and setters and no validation. Subclasses add the fields for each specific
 * request.
 */
package com.lanlevio.yjsh.model.req;

public class BaseRequestModel {

    private String imageVersion;
    private String notifyUrl;
    private String orderNo;
    private String partnerId;
    private String protocol;
    private String returnUrl;
    private String service;
    /**
     * sign and signType are stored exactly as given. Nothing in this class computes or checks a
     * signature, so the values must be produced elsewhere.
     */
    private String sign;
    private String signType;
    private String version;

    /**
     * The accessors below are plain reads and writes. A field stays null until its setter is
     * called.
     */
    public String getImageVersion() {
        return imageVersion;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getProtocol() {
        return protocol;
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

    public void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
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
