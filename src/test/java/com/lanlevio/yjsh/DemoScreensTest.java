/*
 * Drives the demo screens through Robolectric and checks what they show and how they react. The
 * sticky-header screen lists shop names grouped by first letter between a header and a footer. It
 * pins and fades section headers, opens its drawer from the home button and follows its option
 * checkboxes. The home list pages by ten; the charts are measured and their drawn text and lines
 * counted. A push event shows a dialog on the front screen, and main-looper time is advanced by
 * hand throughout.
 */
package com.lanlevio.yjsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.yiframeviews.XCharts.ChartView;
import com.lanlevio.yiframeviews.XCharts.TestChartsActivity;
import com.lanlevio.yjsh.activity.PushAwareAct;
import com.lanlevio.yjsh.model.JPushMessageEvent;
import com.lanlevio.yjsh.stricky.ShSlhActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    /**
     * Reads a TextView's text under the given root; a missing or non-text view throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void stickyHeadersDemo() throws Exception {
        ShSlhActivity slh = Robolectric.buildActivity(ShSlhActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup sticky = (ViewGroup) slh.findViewById(R.id.slh_lv_flights);
        // The sticky wrapper's first child is the real ListView; its second, read below, is the
        // pinned header.
        ListView list = (ListView) sticky.getChildAt(0);
        String[] names = slh.getResources().getStringArray(R.array.shop_names);
        // The profile header, the names (a letter over each group's first), the profile footer.
        assertEquals(names.length + 2, list.getCount());
        assertEquals(2, list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Row 1, the first after the profile header, holds the first name under its group's
        // letter; row 2 shares that group, so its letter view is absent or hidden.
        assertEquals("A", text(list.getChildAt(1), R.id.sectionLetterView));
        assertEquals(names[0], text(list.getChildAt(1), R.id.shopNameView));
        View letter = list.getChildAt(2).findViewById(R.id.sectionLetterView);
        assertTrue(letter == null || !letter.isShown());

        assertTrue((slh.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The home item opens the drawer instead of navigating up; the drawer animates, so time is
        // let pass before the check.
        assertTrue(slh.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        DrawerLayout drawer = (DrawerLayout) slh.findViewById(R.id.drawer_layout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll(); // as the next frame's draw does
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // In the B group with the C header 40 px under the pinned B header: it fades, until fading is off.
        list.setSelectionFromTop(7, -40);
        ShadowLooper.idleMainLooper();
        TextView pinned = (TextView) sticky.getChildAt(1);
        assertEquals("B", pinned.getText().toString());
        float alpha = pinned.getAlpha();
        // Below 0.9 shows the fade applies at a 40 px overlap.
        assertTrue(alpha < 0.9f);
        slh.findViewById(R.id.cb_are_faded).performClick();
        list.setSelectionFromTop(7, -50);
        ShadowLooper.idleMainLooper();
        // With fading off, a new offset leaves alpha exactly where it was.
        assertEquals(alpha, pinned.getAlpha(), 0f);
        slh.findViewById(R.id.cb_are_sticky).performClick();
        assertFalse(pinned.isShown());
        slh.findViewById(R.id.cb_fast_scroll_visible).performClick();
        assertTrue(list.isFastScrollEnabled() && list.isFastScrollAlwaysVisible());

        // Reset position leaves the empty view showing; switching list style hides it and brings
        // back every row.
        slh.findViewById(R.id.btn_reset_position).performClick();
        assertTrue(slh.findViewById(R.id.empty).isShown());
        slh.findViewById(R.id.btn_list_style).performClick();
        assertFalse(slh.findViewById(R.id.empty).isShown());
        assertEquals(names.length + 2, list.getCount());

        SwipeRefreshLayout refresh = TestSupport.pull(slh.findViewById(R.id.slh_ptr_layout));
        // The refresh lasts exactly one second: still on at 999 ms, off after 1 ms more.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(refresh.isRefreshing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(refresh.isRefreshing());

        // Clicking the first visible name row opens ShMainActivity.
        list.performItemClick(list.getChildAt(1), list.getFirstVisiblePosition() + 1, 0);
        assertEquals(ShMainActivity.class.getName(), shadowOf(slh).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListRefreshesAndLoadsMore() throws Exception {
        ShMainActivity main = Robolectric.buildActivity(ShMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) main.findViewById(R.id.stick_list);
        assertEquals(11, list.getCount()); // the header and 10 rows
        list.setSelection(10); // the end of the list comes into view
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Position 10 puts the last row on screen, which loads 10 more rows: 11 + 10 = 21.
        assertEquals(21, list.getCount());
        SwipeRefreshLayout refresh = TestSupport.pull(main.findViewById(R.id.refresh_layout));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A pull refresh goes back to the first page, the header plus 10 rows, and clears the
        // refreshing flag.
        assertEquals(11, list.getCount());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void lineChartAcrossTheScreen() {
        Activity charts = Robolectric.buildActivity(TestChartsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View chart = ((ViewGroup) charts.findViewById(R.id.line_charts)).getChildAt(0);
        assertTrue(chart instanceof ChartView);
        // Width follows the display's width in pixels; height is 500 px.
        assertEquals(charts.getResources().getDisplayMetrics().widthPixels, chart.getWidth());
        assertEquals(500, chart.getHeight());
    }

    @Test
    public void chartOfFewerValuesThanColumnsWithItsOwnAxisLabels() throws Exception {
        ChartView chart = new ChartView(RuntimeEnvironment.getApplication());
        chart.setSize(400, 300);
        chart.setHLineNum(3);
        chart.setvLineText(Arrays.asList("低", "中", "高"));
        chart.sethLineText(Arrays.asList("一月", "二月"));
        // Two values against the default seven columns, with custom row and column labels and a
        // note on index 1.
        chart.setgData(Arrays.asList(1f, 2f));
        chart.setDataNote(Collections.singletonMap(1, "2.0"));
        chart.drawChart();
        // canvas is a private field, read by reflection to see what drawChart drew.
        Field canvas = ChartView.class.getDeclaredField("canvas");
        canvas.setAccessible(true);
        ShadowCanvas drawn = shadowOf((Canvas) canvas.get(chart));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        // Text comes in order: row labels, column labels, then the note for value index 1.
        assertEquals(Arrays.asList("低", "中", "高", "一月", "二月", "2.0"), texts);
        // Three grid rows, the seven default columns, and one segment between the two values.
        assertEquals(3 + 7 + 1, drawn.getLinePaintHistoryCount());
    }

    @Test
    public void pushMessageShowsOnScreenInFront() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        // A first instance is paused and stopped so it sits in the background; only the resumed
        // second one should show the dialog.
        Robolectric.buildActivity(PushAwareAct.class).setup().pause().stop();
        PushAwareAct front = Robolectric.buildActivity(PushAwareAct.class).setup().get();
        EventBus.getDefault().post(new JPushMessageEvent("收到一笔新交易"));
        // Exactly one dialog, so the background screen did not show one too.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's context wraps the front activity.
        assertEquals(front, ((ContextWrapper) dialog.getContext()).getBaseContext());
        View shown = dialog.getWindow().getDecorView();
        assertEquals("提醒", text(shown, R.id.lib_common_app_custom_dialog_title_tv));
        assertEquals("收到一笔新交易", text(shown, R.id.lib_common_app_custom_dialog_message_tv));
        assertEquals("确定", text(shown, R.id.lib_common_app_custom_dialog_confirm_btn));
        // Pressing confirm closes the dialog.
        shown.findViewById(R.id.lib_common_app_custom_dialog_confirm_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
