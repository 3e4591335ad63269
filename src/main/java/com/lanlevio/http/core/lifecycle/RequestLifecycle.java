/*
 * Hook called once before a request is queued and once when it finishes, whichever way it ends.
 */
package com.lanlevio.http.core.lifecycle;

public interface RequestLifecycle {
    public void start();
    public void stop();
}
