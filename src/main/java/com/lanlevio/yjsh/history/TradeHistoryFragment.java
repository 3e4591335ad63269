/*
 * Lists the current user's trade history by paging through ShApi history queries. loadPage builds
 * a request for a fixed window ending today and sends it. Replies arrive as EventBus events, which
 * feed onDataLoaded, stopRefresh or onLoadFailed in the base class. The fragment is registered on
 * the default bus only from onCreate to onDestroy, so replies arriving outside that span are not
 * handled.
 */
package com.lanlevio.yjsh.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.lanlevio.yjsh.activity.ShTradHistoryAct;
import com.lanlevio.yjsh.adapter.HistoryItemAdapter;
import com.lanlevio.yjsh.api.ShApi;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.model.ErrorEventBus;
import com.lanlevio.yjsh.model.UserInfo;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;
import com.lanlevio.yjsh.util.UserSessionHelper;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import org.joda.time.DateTime;

public class TradeHistoryFragment extends PullRefreshListFragment<ShHistoryItem> {
    
    private OpenApiRequestFactory api = new OpenApiRequestFactory();
    
    /**
     * These starting values are overwritten by every loadPage before they are used.
     */
    private String startTime = "2016-01-19 08:45:12";
    private String endTime = "2016-01-21 08:45:12";
    
    public static TradeHistoryFragment create() {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    private void queryHistory(ShHistoryQueryReq queryReq) {
         ShApi.sendHistoryQuery(queryReq, getActivity());
    }
    
    @Override
    public ArrayAdapter<ShHistoryItem> createAdapter() {
        // Starts empty; rows come only from onDataLoaded.
        return new HistoryItemAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    public void loadPage(int currentPage, int pageSize) {
        
        UserInfo userInfo = UserSessionHelper.getCurrentUser();
        
        // With no logged-in user id nothing is sent, so no result event follows: the refresh
        // stops here.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            stopRefresh();
            return;
        }
        
        DateTime dt = DateTime.now();
        // Digits and colons in the Joda pattern are copied literally, so only the date comes from
        // dt. The window runs from midnight two days ago to the last second of today, covering
        // three calendar days.
        endTime = dt.toString("yyyy-MM-dd 23:59:59");
        startTime = dt.minusDays(2).toString("yyyy-MM-dd 00:00:00");
        ShHistoryQueryReq req = api.buildHistoryQueryRequest(userInfo.getUserId(), startTime, endTime, currentPage, pageSize);
        queryHistory(req);
        // After sending, the activity's simple class name is posted as a String event to whatever
        // subscribes to strings on the default bus.
        EventBus.getDefault().post(ShTradHistoryAct.class.getSimpleName());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results come back as EventBus events to the onEvent overloads. Registration is removed
        // in onDestroy.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    public void onEvent(ErrorEventBus info) {
        
        // Only errors tagged with the history request class stop the refresh and take back the
        // failed page; all other errors are ignored here.
        if (info.isTagOk(ShHistoryQueryReq.class.getName())) {
           onLoadFailed();
        }
    }

    public void onEvent(ShHistoryQueryRepData data) {
        // A null reply stops the refresh indicator but leaves page unchanged, unlike onLoadFailed,
        // which also steps the page back.
        if (data == null) {
            stopRefresh();
        } else {
            onDataLoaded(data.getTotalCount(), data.getAccountPageQueryResults());
        }
    }
}
