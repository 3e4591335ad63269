/*
 * Request model that adds only a user id to BaseRequestModel.
 */
package com.lanlevio.yjsh.model.req;

/**
 * 交易密码校验请求
 */
public class ShPwdReq extends BaseRequestModel {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
