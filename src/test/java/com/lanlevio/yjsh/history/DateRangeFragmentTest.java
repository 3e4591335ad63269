/*
 * Walks the history screen's date filter from one test. It covers the end field's date picker, the
 * ranges the filter rejects, the toast and closing on an accepted range, the week shortcut, and a
 * touch outside the panel. click idles the looper so dialogs and fragment changes have settled.
 * submit fills both fields, presses 确定 and returns the latest toast, so rejected and accepted
 * ranges are told apart by their text.
 */
package com.lanlevio.yjsh.history;

import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.activity.ShHistoryMainAct;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The history screen's date range filter, opened with its toolbar menu button. */
@RunWith(RobolectricTestRunner.class)
public class DateRangeFragmentTest {
    ShHistoryMainAct screen;

    private TextView field(int id) {
        return (TextView) screen.findViewById(id);
    }

    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private String submit(String start, String end) {
        field(R.id.startDate).setText(start);
        field(R.id.entDate).setText(end);
        click(screen.findViewById(R.id.btnSubmit));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rangeMustBeOrderedAndStartedAndTheWeekShortcutFillsIt() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        screen = Robolectric.buildActivity(ShHistoryMainAct.class).setup().get();
        click(screen.findViewById(R.id.imageBtnRightTopBarId));
        LocalDate today = LocalDate.now();

        // The date field's picker starts on today: 设置 writes it, 取消 empties the field.
        for (int button : new int[]{DatePickerDialog.BUTTON_POSITIVE, DatePickerDialog.BUTTON_NEGATIVE}) {
            // Confirming the picker writes today and cancelling leaves the field empty, so the
            // second pass proves that 取消 clears the date written by the first.
            click(field(R.id.entDate));
            click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(button));
            assertEquals(button == DatePickerDialog.BUTTON_POSITIVE ? today.toString() : "", field(R.id.entDate).getText().toString());
        }

        String rule = "请选择合理时间范围";
        // Three ranges are rejected here: a missing end, an end before the start, and a start
        // after today.
        assertEquals(rule, submit(today.toString(), ""));
        assertEquals(rule, submit(today.toString(), today.minusDays(1).toString()));
        assertEquals(rule, submit(today.plusDays(1).toString(), today.plusDays(2).toString()));
        // The end may lie in the future as long as the start is not.
        assertEquals(today + "--" + today.plusDays(2), submit(today.toString(), today.plusDays(2).toString()));
        assertNull(screen.findViewById(R.id.startDate));

        click(screen.findViewById(R.id.imageBtnRightTopBarId));
        click(screen.findViewById(R.id.tvWeekRange));
        click(screen.findViewById(R.id.btnSubmit));
        // Joda counts Monday as day 1, so the shortcut spans Monday to Monday plus 6 days. For
        // example, on a Thursday it starts three days back.
        LocalDate monday = today.withDayOfWeek(1);
        assertEquals(monday + "--" + monday.plusDays(6), ShadowToast.getTextOfLatestToast());

        // A touch below the shortcuts panel closes the filter.
        click(screen.findViewById(R.id.imageBtnRightTopBarId));
        View root = screen.findViewById(R.id.llRangesRoot);
        long now = SystemClock.uptimeMillis();
        // The touch goes 5 px above the bottom edge of llRangesRoot, below the shortcuts.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, root.getHeight() - 5, 0));
        ShadowLooper.idleMainLooper();
        assertNull(screen.findViewById(R.id.startDate));
    }
}
