// Stand-in for the pull-to-refresh library's mode enum, written from this app's callers.
package com.handmark.pullstorefresh.library;

/**
 * Where a refresh was asked from: a pull down at the top, or the end of the list.
 */
public enum l {
    PULL_FROM_START,
    PULL_FROM_END
}
