/*
 * Request model that adds feedback content and a user id to BaseRequestModel; both stay null
 * unless set.
 */
package com.lanlevio.yjsh.model.req;

/**
 * 反馈请求
 */
public class ShAdvinceReq extends BaseRequestModel {

    private String content;
    private String userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
