// Stand-in for the pull-to-refresh library's last-item-visible listener, written from this app's callers.
package com.handmark.pullstorefresh.library;

public interface m {

    /** The list's last row has come into view. */
    void a_();
}
