// Stand-in for the pull-to-refresh library's refresh listener, written from this app's callers.
package com.handmark.pullstorefresh.library;

import android.view.View;

public interface o<V extends View> {

    /** A refresh was asked for; refreshView.getCurrentMode() tells from where. */
    void a(g<V> refreshView);
}
