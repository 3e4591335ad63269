/*
 * Checks how DateGroupedAdapter groups trades as pages are appended. One section is kept per
 * distinct day of createTime, in the order the trades arrive, and a page that starts on the
 * previous page's last day continues that section. The test also covers how positions map to
 * sections and back, header ids and header views, and what clear leaves behind.
 */
package com.lanlevio.yjsh.adapter;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sections of trades appended page by page, newest first, one a day. */
@RunWith(RobolectricTestRunner.class)
public class DateGroupedAdapterTest {

    private static List<ShHistoryItem> trades(String... times) {
        List<ShHistoryItem> list = new ArrayList<>();
        for (String time : times) {
            // Gson fills only createTime. The grouping needs nothing else, and every other field
            // keeps its default.
            list.add(new Gson().fromJson("{\"createTime\":\"" + time + "\"}", ShHistoryItem.class));
        }
        return list;
    }

    @Test
    public void sectionsFollowTheDaysAcrossPages() {
        DateGroupedAdapter adapter = new DateGroupedAdapter(RuntimeEnvironment.getApplication());
        // A merchant's first page with no trades.
        adapter.appendData(trades());
        // An empty page adds no section.
        assertEquals(0, adapter.getSections().length);
        adapter.appendData(trades("2016-03-03 18:00:00", "2016-03-03 09:00:00", "2016-03-02 20:00:00"));
        // The next page goes on with the same day, then an older one.
        adapter.appendData(trades("2016-03-02 08:00:00", "2016-03-01 12:00:00"));
        assertEquals(5, adapter.getCount());
        assertArrayEquals(new Object[]{"2016-03-03", "2016-03-02", "2016-03-01"}, adapter.getSections());
        assertEquals(0, adapter.getPositionForSection(0));
        assertEquals(2, adapter.getPositionForSection(1));
        assertEquals(4, adapter.getPositionForSection(2));
        // Section 7 does not exist, and the answer is 4, the start of the last section.
        assertEquals(4, adapter.getPositionForSection(7));
        int[] sectionOf = {0, 0, 1, 1, 2};
        for (int position = 0; position < 5; position++) {
            assertEquals(sectionOf[position], adapter.getSectionForPosition(position));
        }
        // Position 2 comes from the first page and position 3 from the second. They are on the
        // same day, so they share a header id.
        assertEquals(adapter.getHeaderId(2), adapter.getHeaderId(3));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals("2016-03-02", ((TextView) adapter.getHeaderView(3, null, parent)).getText().toString());

        adapter.clear();
        assertEquals(0, adapter.getCount());
        assertEquals(0, adapter.getSections().length);
        // With no sections left, any section asked for maps to position 0.
        assertEquals(0, adapter.getPositionForSection(1));
    }
}
