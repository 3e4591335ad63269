/*
 * Shows history items in a StickyListHeadersListView backed by a DateGroupedAdapter, loading them
 * page by page from the OpenAPI gateway. Rows reach the list through showQueryResult, which
 * onEvent calls whenever an ShHistoryQueryRepData is posted on the default EventBus; onCreate
 * registers for those events and onDestroy unregisters. The methods share three pieces of state:
 * the query window in startTime and endTime, the page counter pageIndex, and the last result in
 * queryResultData. refreshHistory and onDatesSelected each reset the page to 0 and empty the
 * adapter before asking for a first page, because showQueryResult only ever appends.
 */
package com.lanlevio.yjsh.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanlevio.http.core.ApiRequestBuilder;
import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.UpdateChecker;
import com.lanlevio.yjsh.adapter.DateGroupedAdapter;
import com.lanlevio.yjsh.api.ShApi;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.history.DateRangeCallback;
import com.lanlevio.yjsh.history.DateRangeFragment;
import com.lanlevio.yjsh.model.UserInfo;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;
import com.lanlevio.yjsh.util.UserSessionHelper;
import com.lanlevio.yjsh.verify.ResultValidator;
import com.lanlevio.yjsh.verify.SignatureFilter;

import java.util.List;

import org.joda.time.DateTime;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnHeaderClickListener;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnLoadingMoreLinstener;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderChangedListener;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderOffsetChangedListener;

public class ShHistoryMainAct extends android.support.v7.app.AppCompatActivity implements AdapterView.OnItemClickListener,
        DateRangeCallback, OnHeaderClickListener, OnLoadingMoreLinstener,
        OnStickyHeaderChangedListener, OnStickyHeaderOffsetChangedListener {

    /**
     * Holds every page loaded so far; only refreshHistory and onDatesSelected empty it.
     */
    private DateGroupedAdapter historyAdapter;
    /**
     * Gates the header fade in onStickyHeaderOffsetChanged. Being private and only assigned here,
     * it stays true.
     */
    private boolean fadeHeaderEnabled = true;
    private StickyListHeadersListView historyListView;
    private View fragmentContainer;
    private View backButton;
    private View menuButton;
    TextView headerTextView;
    SwipeRefreshLayout refreshLayout;
    private DateRangeFragment filterFragment;
    /**
     * Builds the ShHistoryQueryReq parameters for all three queries in this class.
     */
    OpenApiRequestFactory requestBuilder = new OpenApiRequestFactory();

    /**
     * Zero-based index of the next page to request. Both paged queries advance it once the request
     * is built and before any response; their error callbacks move it back for a failed page.
     */
    int pageIndex = 0;
    /**
     * Rows per page for the range and load-more queries. The day-total query asks for a single row
     * instead.
     */
    private int pageSize = 20;

    /**
     * Starting window that loadMoreHistory uses if it runs before refreshHistory or
     * onDatesSelected has overwritten these fields.
     */
    private String startTime = "2016-01-19 08:45:12";
    private String endTime = "2016-01-21 08:45:12";
    /**
     * Latest page result. OnLoadingMore reads its next-page flag, and it stays null until a first
     * result has been shown; until then OnLoadingMore loads.
     */
    private ShHistoryQueryRepData queryResultData;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits onEvent delivery to the
        // activity's lifetime.
        de.greenrobot.event.EventBus.getDefault().register(this);
        setContentView(R.layout.act_main_history);
        // Must run before setupListView and bindClickListeners, because both dereference the views
        // it assigns.
        findViews();
        setupListView();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus routes by parameter type, so each posted ShHistoryQueryRepData is appended to the
     * list, whichever query produced it.
     */
    public void onEvent(final ShHistoryQueryRepData queryResult) {
        showQueryResult(queryResult);
    }

    /**
     * The result is stored before the rows are appended, so the next OnLoadingMore reads this
     * page's next-page flag. A null queryResult throws at the first line.
     */
    void showQueryResult(final ShHistoryQueryRepData queryResult) {
        List<ShHistoryItem> accountPageQueryResults = queryResult.getAccountPageQueryResults();
        this.queryResultData = queryResult;
        this.historyAdapter.appendData(accountPageQueryResults);
        this.historyAdapter.notifyDataSetChanged();
    }

    // Single-record query over the whole given day, used for the day's totals
    private void queryDayHistory(DateTime dtime) {
        // For a time on 2016-01-21, the two patterns give "2016-01-21 00:00:00" and "2016-01-21
        // 23:59:59", because digits and colons are copied literally by Joda's formatter.
        String dayStartDate = dtime.toString("yyyy-MM-dd 00:00:00");
        String dayEndDate = dtime.toString("yyyy-MM-dd 23:59:59");
        UserInfo currentUser = UserSessionHelper.getCurrentUser();
        // Asks for page 0 with size 1 and neither reads nor advances pageIndex, leaving paging to
        // the range query.
        ShHistoryQueryReq historyRequest = requestBuilder.buildHistoryQueryRequest(
                currentUser.getUserId(), dayStartDate, dayEndDate, 0, 1);
        new ApiRequestBuilder<ShHistoryQueryRepData>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setTag(this)
                .setParams(historyRequest)
                .setResponseClass(ShHistoryQueryRepData.class)
                .setSuccessCallback(new TotalInAmountCallback(this))
                .setErrorCallback(new TodayIncomeErrorCallback(this))
                .build().execute();
    }

    // Pages through the given day and the two days before it
    private void queryHistoryRange(DateTime endDate) {
        // For an endDate of 2016-01-21, the window is "2016-01-19 00:00:00" to "2016-01-21
        // 23:59:59", which covers three calendar days. Storing it in the fields lets
        // loadMoreHistory continue the same window.
        this.endTime = endDate.toString("yyyy-MM-dd 23:59:59");
        this.startTime = endDate.minusDays(2).toString("yyyy-MM-dd 00:00:00");
        // Shows the chosen window to the user as a long toast.
        ToastHelper.showLongToast(startTime + "-------" + endTime);
        UserInfo currentUser = UserSessionHelper.getCurrentUser();
        ShHistoryQueryReq historyRequest = requestBuilder.buildHistoryQueryRequest(
                currentUser.getUserId(),
                startTime,
                endTime,
                pageIndex, pageSize);
        // Advanced before the response arrives, so the next load asks for the following page;
        // LoadFailCallback moves it back if this one fails.
        pageIndex++;
        new ApiRequestBuilder<ShHistoryQueryRepData>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setTag(this)
                .setParams(historyRequest)
                .setResponseClass(ShHistoryQueryRepData.class)
                .setSuccessCallback(new HistoryQuerySuccessCallback(this))
                .setErrorCallback(new LoadFailCallback(this))
                .build().execute();
    }

    private void setupListView() {
        historyAdapter = new DateGroupedAdapter(this);
        historyListView.setLoadMoreListener(this);
        historyListView.setOnItemClickListener(this);
        historyListView.setOnHeaderClickListener(this);
        historyListView.setOnStickyHeaderChangedListener(this);
        historyListView.setOnStickyHeaderOffsetChangedListener(this);
        // The R.id.empty view is displayed whenever the adapter holds no rows, for example right
        // after a refresh clears it.
        historyListView.setEmptyView(findViewById(R.id.empty));
        historyListView.setDrawingListUnderStickyHeader(true);
        historyListView.setAreHeadersSticky(true);
        historyListView.setAdapter(historyAdapter);
    }

    private void bindClickListeners() {
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        backButton.setOnClickListener(new MainRetryClickListener(this));
        menuButton.setOnClickListener(new MainFilterClickListener(this));
    }

    /**
     * Reuses a single DateRangeFragment instance across calls and sets its callback again before
     * each replace into fragment_container.
     */
    final void showFilterFragment() {
        if (filterFragment == null) {
            filterFragment = DateRangeFragment.newInstance();
        }
        filterFragment.setCallback(this);
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, filterFragment)
                .commit();
    }

    /**
     * The title TextView is looked up inside the header view, and both toolbar buttons are looked
     * up inside the toolbar view.
     */
    private void findViews() {
        View header = findViewById(R.id.header);
        headerTextView = (TextView) header.findViewById(R.id.title);
        fragmentContainer = findViewById(R.id.fragment_container);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        historyListView = (StickyListHeadersListView) findViewById(R.id.list);
        backButton = findViewById(R.id.toolbar).findViewById(R.id.imageBtnLeftTopBarId);
        TextView toolbarText = (TextView) findViewById(R.id.toolbar).findViewById(R.id.textLeftView);
        toolbarText.setText("交易详情");
        menuButton = findViewById(R.id.toolbar).findViewById(R.id.imageBtnRightTopBarId);
        // The right toolbar button is forced visible here; it opens the filter through
        // MainFilterClickListener.
        menuButton.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the next page of the stored window, showing a "加载中" loading handler during the
     * request. HistoryQueryErrorCallback also receives the request that was built.
     */
    final void loadMoreHistory() {
        UserInfo currentUser = UserSessionHelper.getCurrentUser();
        ShHistoryQueryReq historyRequest = requestBuilder.buildHistoryQueryRequest(
                currentUser.getUserId(), startTime, endTime, pageIndex, pageSize);
        // Advanced before execute, as in queryHistoryRange: a first call sends page 0 and leaves
        // pageIndex at 1.
        pageIndex++;
        new ApiRequestBuilder<ShHistoryQueryRepData>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setTag(this)
                .setParams(historyRequest)
                .setLifecycle(ShApi.createLoadingHandler(this, "加载中"))
                .setResponseClass(ShHistoryQueryRepData.class)
                .setSuccessCallback(new HistoryQueryPoster(this))
                .setErrorCallback(new HistoryQueryErrorCallback(this, historyRequest))
                .build().execute();
    }

    /**
     * Resets the page counter and empties the list, then runs today's total query and the
     * three-day range query. Since queryDayHistory leaves pageIndex alone, the range query sends
     * page 0. queryResultData is not reset, so until the new page arrives OnLoadingMore still
     * reads the previous result's flag.
     */
    final void refreshHistory() {
        pageIndex = 0;
        historyAdapter.clear();
        historyAdapter.notifyDataSetChanged();
        DateTime now = DateTime.now();
        queryDayHistory(now);
        queryHistoryRange(now);
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header,
                              int itemPosition, long headerId, boolean currentlySticky) {
    }

    @Override
    public void OnLoadingMore() {
        // A null result means nothing has arrived yet, so loading goes ahead. Otherwise the last
        // page's isNextPage decides between loading and a "没有更多数据" toast.
        if (queryResultData == null || queryResultData.isNextPage()) {
            loadMoreHistory();
        } else {
            ToastHelper.showLongToast("没有更多数据");
        }
    }

    /**
     * DateTime.parse reads the strings as ISO dates, so "2016-01-19" becomes "2016-01-19
     * 00:00:00"; a string it cannot parse throws. Unlike refreshHistory, no day-total query runs,
     * and the page is loaded through loadMoreHistory with its loading handler.
     */
    @Override
    public void onDatesSelected(String startDate, String endDate) {
        ToastHelper.showLongToast(startDate + "--" + endDate);
        // The picked days become the stored window, whose first page replaces the list.
        this.startTime = DateTime.parse(startDate).toString("yyyy-MM-dd 00:00:00");
        this.endTime = DateTime.parse(endDate).toString("yyyy-MM-dd 23:59:59");
        // Reset before clearing and loading, so loadMoreHistory sends page 0 of the new window.
        pageIndex = 0;
        historyAdapter.clear();
        historyAdapter.notifyDataSetChanged();
        loadMoreHistory();
    }

    @Override
    public void onReset() {
        getFragmentManager().beginTransaction().remove(filterFragment).commit();
    }

    /**
     * Opens ShHistoryDetailAct with the clicked item under the "ShHistoryDetailActTradData" key,
     * the same key ShTradHistoryAct uses.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(this, ShHistoryDetailAct.class)
                .putExtra("ShHistoryDetailActTradData", (ShHistoryItem) historyAdapter.getItem(position)));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header,
                                      int itemPosition, long headerId) {
        // Restores full opacity when a new header becomes sticky, undoing the fade that the offset
        // callback applied to the previous one.
        header.setAlpha(1);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l,
                                            View header, int offset) {
        if (fadeHeaderEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Alpha falls linearly with the offset: a header measured at 100 px with an offset of
            // 25 gets 1 - 25/100 = 0.75.
            header.setAlpha(1.0f - (offset / (float) header.getMeasuredHeight()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks UpdateChecker for the version each time the activity resumes, not only on first
        // creation.
        UpdateChecker.requestVersion(this, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
