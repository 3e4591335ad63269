/*
 * Checks which TagLogger calls reach android.util.Log, tagged with the class name. With the log
 * switch off, only levels whose bits are set in ApplicationConfig.LOG_LEVEL are written. With it
 * on, debug is written too, though the mask has no debug bit.
 */
package com.lanlevio.yjframelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.lanlevio.yjframelog.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Which levels reach android.util.Log. */
@RunWith(RobolectricTestRunner.class)
public class TagLoggerTest {
    final TagLogger log = new TagLogger(TagLoggerTest.class);

    /**
     * Logs one message at each of three levels, then collects what ShadowLog captured for this tag
     * as the level number plus the text. It resets the capture so that calls don't add up across
     * checks.
     */
    private List<String> written() {
        log.d("d");
        log.i("i");
        log.e("e");
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TagLoggerTest.class.getName())) {
            out.add(item.type + item.msg);
        }
        ShadowLog.reset();
        return out;
    }

    @Test
    public void switchAndLevels() {
        ShadowLog.reset();
        LogSwitch.setLogEnabled(false);
        // Off, with the starting mask, nothing is written.
        assertTrue(written().isEmpty());
        ApplicationConfig.LOG_LEVEL = ApplicationConfig.LOG_LEVEL_ERROR | ApplicationConfig.LOG_LEVEL_INFO;
        assertEquals(List.of(Log.INFO + "i", Log.ERROR + "e"), written());
        LogSwitch.setLogEnabled(true);
        assertEquals(List.of(Log.DEBUG + "d", Log.INFO + "i", Log.ERROR + "e"), written());
    }
}
