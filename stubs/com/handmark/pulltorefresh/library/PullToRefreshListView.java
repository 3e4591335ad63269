// Stand-in for the pull-to-refresh library's list view, written from this app's callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * A pull-to-refresh list. Its pull header is the list's row 0 (not clickable, no height at rest);
 * the adapter's rows follow from position 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<SwipeMenuListView> {

    private final TextView pullLabel;
    private OnLastItemVisibleListener lastItemVisibleListener;
    private boolean lastRowShown;
    private int lastTotal;
    private final Runnable lastItemVisible = new LastItemVisible();

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, new SwipeMenuListView(context));
        pullLabel = new TextView(context);
        pullLabel.setGravity(Gravity.CENTER);
        pullLabel.setVisibility(GONE);
        FrameLayout pullHeader = new FrameLayout(context);
        pullHeader.addView(pullLabel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        refreshableView.addHeaderView(pullHeader, null, false);
        refreshableView.setOnScrollListener(new ScrollWatcher());
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.lastItemVisibleListener = listener;
    }

    @Override
    protected boolean isReadyForPull() {
        return refreshableView.getFirstVisiblePosition() == 0 && (refreshableView.getChildCount() == 0
                || refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop());
    }

    @Override
    protected void onPull(int distance) {
        pullLabel.setText(isRefreshing() ? "正在刷新…" : distance >= refreshHeight ? "松开刷新" : "下拉刷新");
        pullLabel.getLayoutParams().height = distance;
        pullLabel.setVisibility(distance > 0 ? VISIBLE : GONE);
        pullLabel.requestLayout();
    }

    private class ScrollWatcher implements AbsListView.OnScrollListener {

        /**
         * The library calls onLastItemVisible() when scrolling comes to rest with the end in view.
         * Here this method does nothing; onScroll posts the call as soon as the last row shows,
         * and again whenever the row count changes.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int frameRows = refreshableView.getHeaderViewsCount() + refreshableView.getFooterViewsCount();
            boolean shown = totalItemCount > frameRows && firstVisibleItem + visibleItemCount >= totalItemCount;
            if (shown && (!lastRowShown || totalItemCount != lastTotal) && lastItemVisibleListener != null) {
                // Posted: the listener may change the adapter, which a list must not see mid-layout.
                post(lastItemVisible);
            }
            lastRowShown = shown;
            lastTotal = totalItemCount;
        }
    }

    private class LastItemVisible implements Runnable {

        @Override
        public void run() {
            if (lastItemVisibleListener != null) {
                lastItemVisibleListener.onLastItemVisible();
            }
        }
    }
}
