/*
 * Carries identity-document data for a real-name submission: the holder's name, document number
 * and type, validity, address, mobile number, occupation, order number and certificate image
 * fields. It is plain data with no validation.
 */
package com.lanlevio.yjsh.model;

public class IdCard {
    private String address;
    private String certBackPath;
    private String certFrontPath;
    private String certNo;
    /**
     * Defaults to "Identity_Card", so a card never given a type still carries one. setCertType
     * replaces it, including with null.
     */
    private String certType = "Identity_Card";
    private String certValidTime;
    private String holdCertPic;
    private String mobileNo;
    private String orderNo;
    private String realName;
    /**
     * Defaults to "LAND" until setAttribution is called. Every other field starts null.
     */
    private String attribution = "LAND";
    /**
     * Free text, like certValidTime. No format or allowed values are checked anywhere in this
     * class.
     */
    private String occupation;


    /**
     * The getters and setters below only read and write the fields, with no checks or copying of
     * values.
     */
    public String getAddress() {
        return address;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getCertBackPath() {
        return certBackPath;
    }

    public String getCertFrontPath() {
        return certFrontPath;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertValidTime() {
        return certValidTime;
    }

    public String getHoldCertPic() {
        return holdCertPic;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setCertBackPath(String certBackPath) {
        this.certBackPath = certBackPath;
    }

    public void setCertFrontPath(String certFrontPath) {
        this.certFrontPath = certFrontPath;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertValidTime(String certValidTime) {
        this.certValidTime = certValidTime;
    }

    public void setHoldCertPic(String holdCertPic) {
        this.holdCertPic = holdCertPic;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
