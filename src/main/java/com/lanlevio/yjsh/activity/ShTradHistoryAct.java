/*
 * Trade history screen that hosts a TradeHistoryFragment list and a header showing today's total.
 * Choosing an item in the fragment calls onItemSelected, which opens ShHistoryDetailAct. The total
 * is not loaded in onCreate. It is loaded only when a String equal to "ShTradHistoryAct" is posted
 * on the default EventBus. That request runs loadTodayTotal, whose success and error callbacks
 * write straight into totalText.
 */
package com.lanlevio.yjsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.http.core.ApiRequestBuilder;
import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.history.ItemSelectedListener;
import com.lanlevio.yjsh.history.TradeHistoryFragment;
import com.lanlevio.yjsh.model.UserInfo;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;
import com.lanlevio.yjsh.util.UserSessionHelper;
import com.lanlevio.yjsh.verify.ResultValidator;
import com.lanlevio.yjsh.verify.SignatureFilter;

import org.joda.time.DateTime;

public class ShTradHistoryAct extends BaseActivity implements ItemSelectedListener<ShHistoryItem> {

    /**
     * Left toolbar button; despite the name, it opens ShAboutUsAct.
     */
    View backButton;
    /**
     * Header title that shows today's total. It is package-visible so ShTradHistoryQueryCallback
     * and ShTradHistoryEmptyCallback can set its text.
     */
    TextView totalText;
    TradeHistoryFragment historyFragment;
    private OpenApiRequestFactory requestBuilder = new OpenApiRequestFactory();

    private void setupViews() {
        // The fragment is created and added once per onCreate, with this activity as its item
        // listener.
        historyFragment = TradeHistoryFragment.create();
        historyFragment.setItemListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.trade_list_container, historyFragment).commit();
        backButton = findViewById(R.id.toolbar).findViewById(R.id.imageBtnLeftTopBarId);
        TextView toolbarText = (TextView) findViewById(R.id.toolbar).findViewById(R.id.textLeftView);
        toolbarText.setText("交易记录");
        totalText = (TextView) findViewById(R.id.header).findViewById(R.id.title);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new ShTradHistoryAboutClickListener(this));
    }

    /**
     * Fetches one row for today's whole day; the callbacks then fill totalText from the response.
     */
    private void loadTodayTotal() {
        //根据起始和结束时间封装request
        DateTime now = DateTime.now();
        // For a current time on 2016-01-21, the window runs from "2016-01-21 00:00:00" to
        // "2016-01-21 23:59:59".
        String startDate = now.toString("yyyy-MM-dd 00:00:00");
        String endDate = now.toString("yyyy-MM-dd 23:59:59");
        UserInfo currentUser = UserSessionHelper.getCurrentUser();
        // Page 0 with size 1, so at most one record is requested for the day.
        ShHistoryQueryReq historyRequest = requestBuilder.buildHistoryQueryRequest(currentUser.getUserId(), startDate, endDate, 0, 1);
        // Success goes to ShTradHistoryQueryCallback, which formats the total. Any error goes to
        // ShTradHistoryEmptyCallback, which shows "暂无".
        new ApiRequestBuilder<ShHistoryQueryRepData>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setTag(this)
                .setParams(historyRequest)
                .setResponseClass(ShHistoryQueryRepData.class)
                .setSuccessCallback(new ShTradHistoryQueryCallback(this))
                .setErrorCallback(new ShTradHistoryEmptyCallback(this))
                .build().execute();
    }

    /**
     * Passes the chosen item under the "ShHistoryDetailActTradData" key, the same key
     * ShHistoryMainAct uses for ShHistoryDetailAct.
     */
    @Override
    public void onItemSelected(ShHistoryItem item) {
        Intent intent = new Intent(this, ShHistoryDetailAct.class);
        intent.putExtra("ShHistoryDetailActTradData", item);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent only fires during the
        // activity's lifetime.
        de.greenrobot.event.EventBus.getDefault().register(this);
        setContentView(R.layout.act_my);
        setupViews();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers every posted String to this method. Only "ShTradHistoryAct", the class's
     * simple name, triggers a reload of the total; any other string is ignored.
     */
    public void onEvent(String type) {
        if (type.equals(ShTradHistoryAct.class.getSimpleName())) {
            loadTodayTotal();
        }
    }

}
