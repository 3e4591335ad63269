/*
 * Request for app version information, which adds an app code and a device type to the base
 * request fields.
 */
package com.lanlevio.yjsh.model.req;

public class FoduoAppVersionRequestModel extends BaseRequestModel {
    private String appCode = "eMerchant";// 应用代码
    /**
     * Holds the literal "deviceType" unless setAppDeviceTypeEnum is called.
     */
    private String appDeviceTypeEnum = "deviceType";// 设备类型

    public String getAppCode() {
        return appCode;
    }

    public String getAppDeviceTypeEnum() {
        return appDeviceTypeEnum;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppDeviceTypeEnum(String appDeviceTypeEnum) {
        this.appDeviceTypeEnum = appDeviceTypeEnum;
    }
}
