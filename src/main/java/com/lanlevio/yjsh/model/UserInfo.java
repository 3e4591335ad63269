/*
 * Plain mutable holder for a user id and name; both fields stay null until their setters run.
 */
package com.lanlevio.yjsh.model;

/**
 * The logged-in user, kept in the runtime cache by UserSessionHelper.
 */
public class UserInfo {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
