/*
 * Drives the trade history screen for the shop user through its pages, its date filter, its
 * failures and its pinned headers. Each test logs in, resets UpdateChecker's static checking flag,
 * and builds a resumed activity. It then works through the inner ListView held in `list`. A pull
 * or the filter fetches a first page of 20 that replaces the list, and bringing the last row into
 * view fetches the next page behind the shared spinner. The helpers idle the main looper after
 * each step, so posted callbacks have run before anything is asserted.
 */
package com.lanlevio.yjsh.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanlevio.yjframecom.yiji.frame.app.BaseDialog;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.UpdateChecker;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The sticky history screen against lanshop's 25 trades over three days, in pages of 20. */
@RunWith(RobolectricTestRunner.class)
public class ShHistoryMainActTest {
    ShHistoryMainAct screen;
    /**
     * The plain ListView that the sticky wrapper holds as its first child. Every count, selection
     * and adapter read goes through it.
     */
    ListView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        // The flag is static, which is why setBoolean gets a null target. Setting it to false
        // keeps a value left by an earlier test in the same JVM out of this activity's resume.
        Field checking = UpdateChecker.class.getDeclaredField("checking");
        checking.setAccessible(true);
        checking.setBoolean(null, false);
        screen = Robolectric.buildActivity(ShHistoryMainAct.class).setup().get();
        // The adapter reached from this list must also be a SectionIndexer, which assertDays casts
        // it to.
        list = (ListView) ((StickyListHeadersListView) screen.findViewById(R.id.list)).getChildAt(0);
    }

    private void scrollTo(int position) {
        list.setSelection(position);
        // setSelection only moves the list. Idling lets the scroll callbacks that ask for the next
        // page run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refreshListsTradesUnderDateHeadersAndLoadsMore() throws Exception {
        assertEquals("交易详情", ((TextView) screen.findViewById(R.id.textLeftView)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageBtnRightTopBarId).getVisibility());
        // The update check ran on resume and offers version 2.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);

        LocalDate today = LocalDate.now();
        // Two rounds prove that a second pull replaces the list. The count returns to 20 rather
        // than growing to 45.
        for (int refresh = 0; refresh < 2; refresh++) {
            TestSupport.pull(screen.refreshLayout);
            // The rows and the header total arrive separately, so the test waits for both.
            TestSupport.waitFor(() -> list.getCount() == 20 && screen.headerTextView.length() > 0);
            // The header separates its parts with non-breaking spaces, which are normalised here
            // before comparing.
            assertEquals("￥ 277.70 / 9 笔", screen.headerTextView.getText().toString().replace('\u00a0', ' '));
            assertDays(today, 3);

            // Row 19 is the last of a 20-row page. Reaching it fetches the second page, which
            // holds only the remaining 5 of the 25 trades.
            scrollTo(19);
            ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("加载中", shadowOf(spinner).getMessage());
            TestSupport.waitFor(() -> list.getCount() == 25);
            assertFalse(spinner.isShowing());
            assertDays(today, 3);
            // All 25 trades are loaded, so reaching row 24 finds no further page and only shows
            // the toast.
            scrollTo(24);
            assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
            // A pull starts at the top of the list and shows the first page again.
            scrollTo(0);
            // Clearing the header makes the next round's length check wait for a freshly written
            // total instead of passing on the old one.
            screen.headerTextView.setText("");
        }

        list.performItemClick(list.getChildAt(3), 3, 3);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShHistoryDetailAct.class.getName(), detail.getComponent().getClassName());
        // assertSame requires the extra to be the very item object the adapter holds at position
        // 3.
        assertSame(list.getAdapter().getItem(3), detail.getSerializableExtra("ShHistoryDetailActTradData"));
    }

    @Test
    public void failedQueriesAreShownInTheHeader() throws Exception {
        List<String> shown = new ArrayList<>();
        // Records each text the header takes. Two entries mean both the failed list query and the
        // failed total have written to it.
        screen.headerTextView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        String gateway = Variables.OPENAPI_GATEWAY_URL;
        // The static gateway is pointed at a host that fails. The finally block restores it, so
        // later requests and tests reach the working gateway.
        Variables.OPENAPI_GATEWAY_URL = gateway.replace("gateway", "none");
        try {
            TestSupport.pull(screen.refreshLayout);
            TestSupport.waitFor(() -> shown.size() == 2);
        } finally {
            Variables.OPENAPI_GATEWAY_URL = gateway;
        }
        // containsAll is used because the two failures may finish in either order.
        assertTrue(shown.containsAll(Arrays.asList("加载数据失败", "暂无")));
        assertTrue(ShadowToast.showedToast("获取今日收益失败"));
        assertEquals(0, list.getCount());
        // The toolbar's left button loads again, from the page that failed.
        screen.findViewById(R.id.imageBtnLeftTopBarId).performClick();
        // The gateway is restored by now, so the retry gets a full first page.
        TestSupport.waitFor(() -> list.getCount() == 20);
    }

    @Test
    public void listEndBeforeAnyPageLoadsTheFirst() throws Exception {
        // The stored window, until a refresh or the filter sets one, holds no trade of lanshop.
        screen.OnLoadingMore();
        // The spinner still shows even though no refresh has set a window, and the list stays
        // empty after it closes.
        assertEquals("加载中", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getCount());
    }

    /** The list's date headers are the count days back from newest, newest first. */
    private void assertDays(LocalDate newest, int count) {
        // For example, a newest day N with count 3 expects the sections N, N-1 and N-2 as
        // yyyy-MM-dd strings.
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            days.add(newest.minusDays(i).toString());
        }
        assertEquals(days, Arrays.asList(((SectionIndexer) list.getAdapter()).getSections()));
    }

    /** 筛选, the two dates typed into the filter, 确定. */
    private void filter(LocalDate start, LocalDate end) {
        screen.findViewById(R.id.imageBtnRightTopBarId).performClick();
        // Idling lets the filter's fragment appear before its fields are looked up.
        ShadowLooper.idleMainLooper();
        ((TextView) screen.findViewById(R.id.startDate)).setText(start.toString());
        ((TextView) screen.findViewById(R.id.entDate)).setText(end.toString());
        screen.findViewById(R.id.btnSubmit).performClick();
        // Idling lets the submit's toast and the filter's removal take effect.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void filteredRangeIsListedAndPagedInItsOwnWindow() throws Exception {
        LocalDate today = LocalDate.now();
        filter(today.minusDays(5), today.minusDays(3));
        assertTrue(ShadowToast.showedToast(today.minusDays(5) + "--" + today.minusDays(3)));
        // A missing startDate field means the filter has closed.
        assertNull(screen.findViewById(R.id.startDate));
        // The data file's trades of those days: the third day's last second included.
        TestSupport.waitFor(() -> list.getCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((ShHistoryItem) list.getAdapter().getItem(i)).getTradeName());
        }
        assertEquals(Arrays.asList("花茶", "礼品卡", "手冲咖啡"), names);
        // The three trades fall on days 3, 4 and 5 back, so the newest header is three days back.
        assertDays(today.minusDays(3), 3);

        // Six days to today: the first page replaces the list, the next one continues that range.
        filter(today.minusDays(5), today);
        TestSupport.waitFor(() -> list.getCount() == 20);
        scrollTo(19);
        // The six-day window holds 28 trades: a first page of 20, then 8 from the same range.
        TestSupport.waitFor(() -> list.getCount() == 28);
        assertDays(today, 6);

        // An end before the start is rejected. The filter stays open until 取消, and the list keeps
        // its 28 rows.
        filter(today, today.minusDays(1));
        assertEquals("请选择合理时间范围", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.findViewById(R.id.startDate));
        assertEquals(28, list.getCount());
    }

    @Test
    public void dragStartingOnThePinnedHeaderScrollsTheList() throws Exception {
        TestSupport.pull(screen.refreshLayout);
        TestSupport.waitFor(() -> list.getCount() == 20);
        View sticky = (View) screen.findViewById(R.id.list);
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y=5, on the pinned header at the top of the list.
        sticky.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        for (int y = 0; y >= -300; y -= 20) {
            // Each move is 20 px higher than the last, down to -300. Its time t+100-y grows as y
            // falls, so the events stay in order.
            sticky.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 - y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        sticky.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, -300, 0));
        ShadowLooper.idleMainLooper();
        // A first visible position above 0 shows that the header passed the drag on to the list.
        assertTrue(list.getFirstVisiblePosition() > 0);
    }
}
