// Stand-in for the sticky-list-headers library's list view, written from this app's callers.
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A ListView in a frame. Each row that starts a group (a new header id) carries the group's header
 * above it; while headers are sticky, the header of the group at the top stays pinned over the
 * list until the next group's header pushes it up.
 */
public class StickyListHeadersListView extends FrameLayout {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
                           boolean currentlySticky);
    }

    /** Told when the list's last row comes into view. */
    public interface OnLoadingMoreLinstener {
        void OnLoadingMore();
    }

    public interface OnStickyHeaderChangedListener {
        void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    /** offset: how far the next header has pushed the pinned one up, 0 to its height. */
    public interface OnStickyHeaderOffsetChangedListener {
        void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset);
    }

    private final ListView list;
    private StickyListHeadersAdapter adapter;
    private WrapperAdapter wrapper;
    private View stickyHeader;
    private Long stickyId;
    private int stickyPosition;
    private int stickyOffset;
    private boolean areHeadersSticky = true;
    private boolean drawingListUnderStickyHeader = true;
    private boolean lastRowShown;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean headerTouched;
    private boolean handedToList;
    private int lastTotal;
    private OnHeaderClickListener headerClickListener;
    private OnLoadingMoreLinstener loadingMoreListener;
    private OnStickyHeaderChangedListener headerChangedListener;
    private OnStickyHeaderOffsetChangedListener headerOffsetListener;
    private final OnClickListener headerClick = new HeaderClick();
    private final DataSetObserver dataObserver = new DataObserver();
    private final Runnable loadMore = new LoadMore();

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set reaches only the frame here and is otherwise ignored, while the library's
     * constructor also reads list attributes from it, such as divider and padding, and applies
     * them to its inner list.
     */
    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        list = new ListView(context);
        list.setOnScrollListener(new ScrollWatcher());
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        clearStickyHeader();
        wrapper = adapter == null ? null : new WrapperAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        list.setAdapter(wrapper);
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        this.areHeadersSticky = areHeadersSticky;
        if (areHeadersSticky) {
            updateStickyHeader();
        } else {
            clearStickyHeader();
        }
    }

    public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
        this.drawingListUnderStickyHeader = drawingListUnderStickyHeader;
        invalidate();
    }

    public void setLoadMoreListener(OnLoadingMoreLinstener listener) {
        this.loadingMoreListener = listener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        this.headerChangedListener = listener;
    }

    public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
        this.headerOffsetListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        list.setEmptyView(emptyView);
    }

    public void addHeaderView(View v) {
        list.addHeaderView(v);
    }

    public void addFooterView(View v) {
        list.addFooterView(v);
    }

    public void setFastScrollEnabled(boolean enabled) {
        list.setFastScrollEnabled(enabled);
    }

    public void setFastScrollAlwaysVisible(boolean alwaysVisible) {
        list.setFastScrollAlwaysVisible(alwaysVisible);
    }

    /** Lets an enclosing SwipeRefreshLayout see whether the list itself can still scroll. */
    @Override
    public boolean canScrollVertically(int direction) {
        return list.canScrollVertically(direction);
    }

    /**
     * A touch on the pinned header stays the header's (a tap is its click) until it moves past the
     * touch slop: then the header's press is cancelled and the list gets the gesture from where it
     * began, so a drag there scrolls the list. The list fills this frame from its origin, so the
     * events need no offset.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            headerTouched = stickyHeader != null && stickyHeader.getVisibility() == VISIBLE
                    && downY < stickyHeader.getBottom() + stickyHeader.getTranslationY();
            handedToList = false;
        }
        if (headerTouched && !handedToList && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - downY) > touchSlop) {
            MotionEvent handOver = MotionEvent.obtain(ev);
            handOver.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(handOver);
            handOver.setAction(MotionEvent.ACTION_DOWN);
            handOver.setLocation(downX, downY);
            list.dispatchTouchEvent(handOver);
            handOver.recycle();
            handedToList = true;
        }
        return handedToList ? list.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != list || drawingListUnderStickyHeader || stickyHeader == null
                || stickyHeader.getVisibility() != VISIBLE) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Rows are cut off where the pinned header ends instead of showing through it.
        canvas.save();
        canvas.clipRect(0, stickyHeader.getBottom() + (int) stickyHeader.getTranslationY(), getWidth(), getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private void clearStickyHeader() {
        if (stickyHeader != null) {
            stickyHeader.setVisibility(INVISIBLE);
        }
        stickyId = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof WrapperView && ((WrapperView) child).hasHeader) {
                ((WrapperView) child).header.setVisibility(VISIBLE);
            }
        }
    }

    private void updateStickyHeader() {
        int childCount = list.getChildCount();
        int position = list.getFirstVisiblePosition() - list.getHeaderViewsCount();
        if (!areHeadersSticky || adapter == null || childCount == 0 || position < 0
                || position >= adapter.getCount()) {
            clearStickyHeader();
            return;
        }
        long headerId = adapter.getHeaderId(position);
        boolean changed = stickyId == null || stickyId != headerId;
        if (changed) {
            View header = adapter.getHeaderView(position, stickyHeader, this);
            if (header != stickyHeader) {
                if (stickyHeader != null) {
                    removeView(stickyHeader);
                }
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                stickyHeader = header;
                addView(header);
                header.setOnClickListener(headerClick);
            }
            stickyId = headerId;
            stickyHeader.setVisibility(VISIBLE);
            if (getWidth() > 0) {
                measureChild(stickyHeader, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
                stickyHeader.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + stickyHeader.getMeasuredWidth(),
                        getPaddingTop() + stickyHeader.getMeasuredHeight());
            }
        }
        stickyPosition = position;
        int height = stickyHeader.getMeasuredHeight();
        int offset = 0;
        boolean nextFound = false;
        for (int i = 0; i < childCount; i++) {
            View child = list.getChildAt(i);
            if (!(child instanceof WrapperView) || !((WrapperView) child).hasHeader) {
                continue;
            }
            // The pinned header stands in for the top row's own header.
            ((WrapperView) child).header.setVisibility(i == 0 ? INVISIBLE : VISIBLE);
            if (i > 0 && !nextFound) {
                nextFound = true;
                offset = Math.max(0, height - child.getTop());
            }
        }
        stickyHeader.setTranslationY(-offset);
        if (changed && headerChangedListener != null) {
            headerChangedListener.onStickyHeaderChanged(this, stickyHeader, position, headerId);
        }
        if ((changed || offset != stickyOffset) && headerOffsetListener != null) {
            headerOffsetListener.onStickyHeaderOffsetChanged(this, stickyHeader, offset);
        }
        stickyOffset = offset;
        invalidate();
    }

    private class ScrollWatcher implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            updateStickyHeader();
            boolean shown = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
            if (shown && (!lastRowShown || totalItemCount != lastTotal) && loadingMoreListener != null) {
                // Posted: the listener may change the adapter, which a list must not see mid-layout.
                post(loadMore);
            }
            lastRowShown = shown;
            lastTotal = totalItemCount;
        }
    }

    private class LoadMore implements Runnable {

        @Override
        public void run() {
            if (loadingMoreListener != null) {
                loadingMoreListener.OnLoadingMore();
            }
        }
    }

    private class HeaderClick implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (headerClickListener == null) {
                return;
            }
            if (v == stickyHeader) {
                headerClickListener.onHeaderClick(StickyListHeadersListView.this, v, stickyPosition, stickyId, true);
            } else {
                int position = ((WrapperView) v.getParent()).position;
                headerClickListener.onHeaderClick(StickyListHeadersListView.this, v, position,
                        adapter.getHeaderId(position), false);
            }
        }
    }

    private class DataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // The pinned header is fetched anew at the next layout.
            clearStickyHeader();
            if (adapter.getCount() == 0) {
                lastRowShown = false;
            }
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            clearStickyHeader();
            wrapper.notifyDataSetInvalidated();
        }
    }

    /** One row: the group's header (when the row starts a group) above the adapter's own view. */
    private static class WrapperView extends LinearLayout {
        View header;
        View item;
        boolean hasHeader;
        int position;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void setItem(View v) {
            if (v != item) {
                if (item != null) {
                    removeView(item);
                }
                item = v;
                addView(v);
            }
        }

        void setHeader(View v) {
            if (v != header) {
                if (header != null) {
                    removeView(header);
                }
                header = v;
                addView(v, 0);
            }
        }
    }

    /**
     * This wrapper always implements SectionIndexer and reports no sections when the inner adapter
     * is not one, whereas the library adds section indexing to its wrapper only when the given
     * adapter is itself a SectionIndexer.
     */
    private class WrapperAdapter extends BaseAdapter implements SectionIndexer {
        private final StickyListHeadersAdapter inner;

        WrapperAdapter(StickyListHeadersAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WrapperView row = convertView instanceof WrapperView ? (WrapperView) convertView
                    : new WrapperView(getContext());
            row.position = position;
            row.setItem(inner.getView(position, row.item, row));
            row.hasHeader = position == 0 || inner.getHeaderId(position) != inner.getHeaderId(position - 1);
            if (row.hasHeader) {
                row.setHeader(inner.getHeaderView(position, row.header, row));
                row.header.setVisibility(VISIBLE);
                row.header.setOnClickListener(headerClick);
            } else if (row.header != null) {
                row.header.setVisibility(GONE);
            }
            return row;
        }

        @Override
        public Object[] getSections() {
            return inner instanceof SectionIndexer ? ((SectionIndexer) inner).getSections() : new Object[0];
        }

        @Override
        public int getPositionForSection(int section) {
            return inner instanceof SectionIndexer ? ((SectionIndexer) inner).getPositionForSection(section) : 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            return inner instanceof SectionIndexer ? ((SectionIndexer) inner).getSectionForPosition(position) : 0;
        }
    }
}
