/*
 * Couples swipe-to-refresh with load-more. Once laid out, it registers itself as the scroll
 * listener of its ListView child. Each scroll event then checks whether the last row is on screen,
 * and the loading flag keeps the owner and this check in step.
 */
package com.lanlevio.yjsh.stricky.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A SwipeRefreshLayout that also loads more when its list shows the last row. The load listener
 * runs once until setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private ListView listView;
    private ClickAction onLoadListener;
    private boolean loading;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The list is the layout's own child, found once it has been laid out.
        for (int i = 0; listView == null && i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                listView = (ListView) getChildAt(i);
                // A list holds only one scroll listener, so this replaces any listener set on it
                // before.
                listView.setOnScrollListener(this);
            }
        }
    }

    public void setOnLoadListener(ClickAction onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * The owner passes false when its load ends; until then onScroll starts no new load.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 10 rows, first visible 6 and 4 visible, 6 + 4 = 10 >= 10, so a load
        // starts; an empty list (total 0) or a running refresh never triggers one.
        if (onLoadListener != null && !loading && !isRefreshing() && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The flag is set before the listener runs, so scroll events that arrive while execute
            // is running cannot start a second load.
            setLoading(true);
            onLoadListener.execute();
        }
    }
}
