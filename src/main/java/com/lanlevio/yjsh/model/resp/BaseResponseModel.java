/*
 * Holds an answer's result code and message, filled from the response JSON since the class has no
 * setters.
 */
package com.lanlevio.yjsh.model.resp;

/**
 * Fields every OpenAPI answer carries.
 */
public class BaseResponseModel {

    private String resultCode;
    private String resultMessage;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
