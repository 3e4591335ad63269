/*
 * Main screen showing a list with a header view inside a RefreshLayout. Refresh and load-more each
 * post a runnable that runs one second later on the UI thread. That runnable changes dataList in
 * place, and since the adapter reads the same list, it must call notifyDataSetChanged afterwards.
 * onCreate must call initViews before initList, because initViews creates the header view and the
 * layout.
 */
package com.lanlevio.yjsh;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.lanlevio.yjsh.activity.PushAwareAct;
import com.lanlevio.yjsh.adapter.MainListAdapter;
import com.lanlevio.yjsh.stricky.views.ClickAction;
import com.lanlevio.yjsh.stricky.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ShMainActivity extends PushAwareAct implements SwipeRefreshLayout.OnRefreshListener, ClickAction {
    private ListView listView;
    private View headerView;
    RefreshLayout refreshLayout;
    MainListAdapter adapter;
    ArrayList<HashMap<String, String>> dataList;

    private void initViews() {
        headerView = getLayoutInflater().inflate(R.layout.home_list_header_layout, null);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initList() {
        dataList = new ArrayList<HashMap<String, String>>();
        addItems();

        listView = (ListView) findViewById(R.id.stick_list);
        // The header is added before setAdapter, as ListView requires on older Android versions.
        listView.addHeaderView(headerView);

        adapter = new MainListAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    /**
     * Appends ten empty maps; the first page, refresh and load-more all use it.
     */
    final void addItems() {
        for (int i = 0; i < 10; i++) {
            dataList.add(new HashMap<String, String>());
        }
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new RefreshRunnable(this), 1000);
    }

    @Override
    public void execute() {
        // Posts LoadRunnable, which appends ten items one second later without clearing the list.
        refreshLayout.postDelayed(new LoadRunnable(this), 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);

        initViews();
        initList();
        bindListeners();
    }

}
