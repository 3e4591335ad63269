/*
 * Logger bound to one tag. It forwards debug, info and error messages to android.util.Log only
 * when the matching bit is set in ApplicationConfig.LOG_LEVEL, which is read again on each call.
 */
package com.lanlevio.yjframelog;

import android.util.Log;

import com.lanlevio.yjframelog.config.ApplicationConfig;

import java.util.concurrent.atomic.AtomicInteger;

public final class TagLogger {
    private static final AtomicInteger counter = new AtomicInteger(0);

    private String tag;

    public TagLogger(Class<?> tagClass) {
        this(tagClass.getName());
    }

    public TagLogger(String tag) {
        // A null tag is replaced by a process-wide counter value, so unnamed loggers get distinct
        // tags 1, 2, 3 and so on.
        this.tag = tag == null ? String.valueOf(counter.incrementAndGet()) : tag;
    }

    private boolean isEnabled(int type) {
        // Bit test: under the debug mask every level passes, and under mask 0 none does.
        return (ApplicationConfig.LOG_LEVEL & type) == type;
    }

    public void d(String message) {
        if (isEnabled(ApplicationConfig.LOG_LEVEL_DEBUG)) {
            Log.d(tag, message);
        }
    }

    public void i(String message) {
        if (isEnabled(ApplicationConfig.LOG_LEVEL_INFO)) {
            Log.i(tag, message);
        }
    }

    public void e(String message) {
        if (isEnabled(ApplicationConfig.LOG_LEVEL_ERROR)) {
            Log.e(tag, message);
        }
    }
}
