// Stand-in for the pull-to-refresh library's refreshable base view, written from this app's callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a scrollable view. A drag down while that view is at its top pulls; let go past
 * refreshHeight, it refreshes from the start and tells the refresh listener; onRefreshComplete()
 * ends the refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    protected final T refreshableView;
    /** How far to pull before a refresh starts; also the pull header's height while refreshing. */
    protected final int refreshHeight;
    private final int touchSlop;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> refreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        this.refreshableView = refreshableView;
        refreshHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the view is scrolled to its very top, where a drag down pulls. */
    protected abstract boolean isReadyForPull();

    /** Shows the pull: distance 0 hides it; isRefreshing() tells whether a refresh runs. */
    protected abstract void onPull(int distance);

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.refreshListener = listener;
    }

    protected boolean isRefreshing() {
        return refreshing;
    }

    /** Ends a refresh: the pull header goes away. */
    public void onRefreshComplete() {
        // This resets even when no refresh runs, so it cuts off a pull under way; the library's
        // onRefreshComplete() acts only while refreshing.
        refreshing = false;
        pulling = false;
        onPull(0);
    }

    private void startRefresh(Mode mode) {
        refreshing = true;
        currentMode = mode;
        onPull(refreshHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private boolean startsPull(MotionEvent ev) {
        return !refreshing && isReadyForPull() && ev.getY() - downY > touchSlop;
    }

    private int pullDistance(MotionEvent ev) {
        // Half the finger's way, so the pull feels held back.
        return Math.max(0, (int) ((ev.getY() - downY) / 2));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            pulling = startsPull(ev);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                return !refreshing && isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    pulling = startsPull(ev);
                }
                if (pulling) {
                    onPull(pullDistance(ev));
                }
                return pulling;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    return false;
                }
                pulling = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance(ev) >= refreshHeight) {
                    // Only PULL_FROM_START is ever passed. In the library, Mode.BOTH lets a pull
                    // at the end start a refresh, but this stub never refreshes from the end.
                    startRefresh(Mode.PULL_FROM_START);
                } else {
                    onPull(0);
                }
                return true;
            default:
                return pulling;
        }
    }

    /**
     * Where a refresh was asked from: a pull down at the top, or the end of the list.
     */
    public enum Mode {
        /**
         * The library's Mode also has DISABLED, BOTH and MANUAL_REFRESH_ONLY, picked with
         * setMode(); this stub has neither those values nor setMode().
         */
        PULL_FROM_START,
        PULL_FROM_END
    }

    public interface OnRefreshListener<V extends View> {

        /** A refresh was asked for; refreshView.getCurrentMode() tells from where. */
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {

        /** The list's last row has come into view. */
        void onLastItemVisible();
    }
}
