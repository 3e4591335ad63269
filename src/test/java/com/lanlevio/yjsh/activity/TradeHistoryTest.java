/*
 * Tests the trade record screen, which loads its own list on creation and shows today's total in a
 * separate view. Row 0 of its list is always the pull-to-refresh header, so every count is one
 * more than the trades listed. For example, 11 is the header plus a first page of 10. Scrolling to
 * the last row asks for the next page. A pull starts again from page 0, and failed calls reach
 * subscribers as ErrorEventBus events.
 */
package com.lanlevio.yjsh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.ErrorEventBus;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;

import de.greenrobot.event.EventBus;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The trade list of the last three days, page by page, with today's total in the header. */
@RunWith(RobolectricTestRunner.class)
public class TradeHistoryTest {

    private ShTradHistoryAct open(String userId) throws Exception {
        // The login must come first, because the activity loads the current user's trades during
        // setup.
        TestSupport.login(userId);
        return Robolectric.buildActivity(ShTradHistoryAct.class).setup().get();
    }

    /** The refreshable list inside the pull-to-refresh view; its row 0 is the pull header. */
    private static ListView list(ShTradHistoryAct act) {
        return (ListView) ((ViewGroup) act.findViewById(R.id.lvData)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Brings the last row into view, as a scroll would; the list then tells its last-row listener. */
    private static void scrollToEnd(ListView list) throws Exception {
        // For example, 11 rows select position 10, the last trade of the first page.
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pagesOfTheLastThreeDaysAndTodaysTotal() throws Exception {
        ShTradHistoryAct act = open(TestSupport.SHOP);
        ListView list = list(act);
        TestSupport.waitFor(() -> list.getCount() == 11);
        assertEquals("交易记录", text(act.getWindow().getDecorView(), R.id.textLeftView));
        // Newest first: today's 16:50 lemon tea, still being paid.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("￥9.90", text(row, R.id.shopHintLeftView));
        assertEquals("处理中", text(row, R.id.shopHintMiddleView));
        assertEquals(DateTime.now().toString("yyyy-MM-dd") + " 16:50:00", text(row, R.id.shopHintRightView));
        assertEquals("微信支付", text(row, R.id.shopHintRightTypeView));
        TestSupport.waitFor(() -> act.totalText.getText().toString().equals("￥\u00a0277.70\u00a0/\u00a09\u00a0笔"));

        scrollToEnd(list);
        // Pages of 10, 10 and 5 take the count from 11 to 21 and then to 26.
        TestSupport.waitFor(() -> list.getCount() == 21);
        scrollToEnd(list);
        TestSupport.waitFor(() -> list.getCount() == 26);
        // The oldest in the window: two days ago at midnight; nothing older is listed.
        assertEquals("2016000000300019", ((ShHistoryItem) list.getItemAtPosition(25)).getTradeNo());
        scrollToEnd(list);
        // A third scroll finds no more trades. It only shows the toast and leaves the count at 26.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(26, list.getCount());

        // Back at the top, a pull starts again at the first page.
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        // Calling onRefresh directly stands in for a pull. The list returns to 11 rows, with the
        // newest trade back at position 1.
        act.historyFragment.onRefresh((PullToRefreshListView) act.findViewById(R.id.lvData));
        TestSupport.waitFor(() -> list.getCount() == 11);
        assertEquals("2016000000300009", ((ShHistoryItem) list.getItemAtPosition(1)).getTradeNo());
    }

    @Test
    public void quietDayShowsNoTotal() throws Exception {
        ShTradHistoryAct act = open(TestSupport.QUIET_SHOP);
        TestSupport.waitFor(() -> "暂无".equals(act.totalText.getText().toString()));
        // The quiet shop has no total for today, yet it still lists 2 trades under the header row.
        TestSupport.waitFor(() -> list(act).getCount() == 3);
    }

    @Test
    public void rowOpensItsTradeAndBackOpensAbout() throws Exception {
        ShTradHistoryAct act = open(TestSupport.SHOP);
        ListView list = list(act);
        TestSupport.waitFor(() -> list.getCount() == 11);
        // The id passed is the one the list itself reports for position 3.
        list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ShHistoryDetailAct.class.getName(), detail.getComponent().getClassName());
        ShHistoryItem trade = (ShHistoryItem) detail.getSerializableExtra("ShHistoryDetailActTradData");
        assertEquals(((ShHistoryItem) list.getItemAtPosition(3)).getTradeNo(), trade.getTradeNo());
        assertEquals("2016000000300007", trade.getTradeNo());

        act.backButton.performClick();
        // The screen's back button starts the about screen rather than closing.
        assertEquals(ShAboutUsAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** Counts the failed calls the screens are told of. */
    public static class Failures {
        public int count;

        /**
         * EventBus finds this handler through its onEvent name, and each failed call adds one to
         * the count.
         */
        public void onEvent(ErrorEventBus failure) {
            count++;
        }
    }

    /** Failed loads: a pull stops and the total shows none; a failed next page is asked for again. */
    @Test
    public void failedLoadStopsThePullAndTheTotal() throws Exception {
        ShTradHistoryAct act = open(TestSupport.SHOP);
        ListView list = list(act);
        TestSupport.waitFor(() -> list.getCount() == 11);
        // The pull label is the first child of the header row's view.
        TextView pullLabel = (TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        String gateway = Variables.OPENAPI_GATEWAY_URL;
        Variables.OPENAPI_GATEWAY_URL = "http://127.0.0.1:1/gateway.html";
        try {
            // A finger pulls the list down from its top and lets go.
            View pull = act.findViewById(R.id.lvData);
            long t = SystemClock.uptimeMillis();
            for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100},
                    {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_UP, 250}}) {
                // All four events share time t. The pointer goes down at y=10 and is dragged 240
                // px downward before release.
                pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
            }
            assertEquals(View.VISIBLE, pullLabel.getVisibility());
            assertEquals("正在刷新…", pullLabel.getText().toString());
            // The refresh fails, and the label hides once the pull stops.
            TestSupport.waitFor(() -> pullLabel.getVisibility() == View.GONE);
            TestSupport.waitFor(() -> "暂无".equals(act.totalText.getText().toString()));
            // The failed pull keeps the rows already shown instead of emptying the list.
            assertEquals(11, list.getCount());
            // The next page fails too.
            Failures failures = new Failures();
            EventBus.getDefault().register(failures);
            scrollToEnd(list);
            TestSupport.waitFor(() -> failures.count == 1);
        } finally {
            Variables.OPENAPI_GATEWAY_URL = gateway;
        }
        // With the gateway restored, the test goes back to the top and then scrolls to the end, so
        // the next page is asked for again.
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        scrollToEnd(list);
        // The header row and pages 0 and 1; had the failed page been skipped, page 2 of five rows would follow.
        TestSupport.waitFor(() -> list.getCount() == 21);
    }
}
