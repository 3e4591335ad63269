package com.lanlevio.yjsh.stricky.views;

/**
 * Callback with a single no-argument method; the implementation decides what happens.
 */
public interface ClickAction {

    /**
     * Performs the given action.
     */
    void execute();

}
