/*
 * Immutable event base that holds one message string. The no-argument constructor stores an empty
 * string rather than null.
 */
package com.lanlevio.yjsh.model;

public class ShBaseEvent {
    private final String message;

    public ShBaseEvent() {
        message = "";
    }

    public ShBaseEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
