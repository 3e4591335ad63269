/*
 * Pages data into an ArrayAdapter through pull-to-refresh. Subclasses supply the adapter and
 * loadPage, which answers with onDataLoaded, onLoadFailed or stopRefresh. A pull from the start
 * reloads the first page. A pull from the end, or reaching the last item, asks for the next page
 * and appends it until the last page is reached. onActivityCreated creates the adapter and
 * requests the first page, after onViewCreated has found the list view.
 */
package com.lanlevio.yjsh.history;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.SwipeMenuListView;
import com.lanlevio.yjframecom.yiji.frame.app.BaseFragment;
import com.lanlevio.yjsh.R;

import java.util.List;

public abstract class PullRefreshListFragment<T> extends BaseFragment
		implements OnLastItemVisibleListener, OnRefreshListener<SwipeMenuListView> {

	protected 	PullToRefreshListView listView;
        protected       ArrayAdapter<T> adapter;
        
	/**
	 * page is a zero-based index. pageCount starts at 1, so only page 0 can be requested before
	 * the first response sets the real count.
	 */
	private int pageSize = 10;
	private int firstPage = 0;
	private int page = firstPage;
	private long pageCount = 1;
	private Handler handler = new Handler();
        
	/**
	 * Must be set before onActivityCreated, because setupAdapter reads it only then to decide
	 * whether to install the click listener.
	 */
	ItemSelectedListener itemListener;
        
	private void setupAdapter() {
		adapter = createAdapter();
		listView.setAdapter(adapter);
		if (itemListener != null) {
			
			listView.setOnItemClickListener(
                                new ItemClickListener(this)
                        );
			
		}

	}

	public abstract ArrayAdapter<T> createAdapter();

	public void stopRefresh() {
		listView.onRefreshComplete();
	}

	/**
	 * A page that failed to load is not counted, so the next pull from the end asks for it again.
	 */
	public void onLoadFailed() {
		if (page > firstPage) {
			page--;
		}
		stopRefresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_list, container, false);
	}

	public abstract void loadPage(int page, int pageSize);

	public void onDataLoaded(long totalCount, List<T> itemList) {
		listView.onRefreshComplete();

		if (page == firstPage) {
			// Only a first-page load replaces the contents; later pages are appended.
			adapter.clear();
		}

		// Ceiling division: a total of 25 with page size 10 gives 2 plus 1, so 3 pages; a total of
		// 0 gives 0 pages.
		pageCount = totalCount / pageSize;
		pageCount += totalCount % pageSize == 0 ? 0 : 1;

		if (itemList != null && itemList.size() > 0) {
			adapter.addAll(itemList);
		}
                
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {

		super.onViewCreated(rootView, savedInstanceState);

		listView = (PullToRefreshListView) findView(R.id.lvData);
                
		listView.setOnLastItemVisibleListener(this);
		listView.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh(
			PullToRefreshBase<SwipeMenuListView> refreshView) {
		refreshData(refreshView.getCurrentMode());

	}

	public void refreshData(Mode mode) {
		if (mode == Mode.PULL_FROM_END) {
			// Stops when page is already the last index, for example page 2 with pageCount 3; with
			// pageCount 0 even page 0 stops here.
			if (page >= pageCount - 1) {
				toast("没有更多数据了");
				handler.postDelayed(
                                        new RefreshCompleteRunnable(this),
                                        300L
                                );
				return;
			}
			page++;
		} else {
			// Any other mode restarts at the first page, so the next onDataLoaded clears the
			// adapter.
			page = firstPage;
		}

		loadPage(page, pageSize);
	}

	public void setItemListener(ItemSelectedListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public void onLastItemVisible() {
		refreshData(Mode.PULL_FROM_END);
	}
        
        @Override
	public void onActivityCreated(Bundle savedInstanceState) {

            super.onActivityCreated(savedInstanceState);
            setupAdapter();
            loadPage(page, pageSize);
	}
}
