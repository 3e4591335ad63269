/*
 * Holds an error tag and an optional message, and lets a receiver check whether the tag is set or
 * matches an expected one.
 */
package com.lanlevio.yjsh.model;

import android.text.TextUtils;

public class ErrorEventBus {
    private String tag;
    private String msg;

    public ErrorEventBus() {
    }

    public ErrorEventBus(String err) {
        tag = err;
    }

    public ErrorEventBus(String err, String msg) {
        tag = err;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    public boolean isTagOk() {
        return !TextUtils.isEmpty(tag);
    }

    /**
     * True only when both strings are non-empty and equal. For example, tag "net" with err "net"
     * gives true, while a null err gives false even when tag is also null.
     */
    public boolean isTagOk(String err) {
        return !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(err) && err.equals(tag);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
