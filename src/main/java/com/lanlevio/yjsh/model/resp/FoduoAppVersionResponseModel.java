/*
 * Holds the version details of an app release as received in a response. It adds to
 * BaseResponseModel a device type, release time, subject text, download url, and a version number
 * and name, each kept exactly as set with no checks.
 */
package com.lanlevio.yjsh.model.resp;

/**
 * 应用版本信息 应答
 */
public class FoduoAppVersionResponseModel extends BaseResponseModel {
    private String deviceType;
    /**
     * Kept as an int rather than a boolean, and no values for it are defined here, so callers must
     * compare it against the values the sender uses.
     */
    private int forceUpdate;
    private String pubTime;
    private String subject;
    private String url;
    private int versionCode;
    private String versionName;


    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


}
