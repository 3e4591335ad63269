/*
 * Event that carries a push message string, passed unchanged to ShBaseEvent.
 */
package com.lanlevio.yjsh.model;

public class JPushMessageEvent extends ShBaseEvent {

    public JPushMessageEvent(String message) {
        super(message);
    }

}
