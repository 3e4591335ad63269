/*
 * Maps an on/off switch to the shared log mask: true sets every level bit, and false sets the mask
 * to zero, silencing all TagLogger output. A null flag throws on unboxing.
 */
package com.lanlevio.yjframelog;

import com.lanlevio.yjframelog.config.ApplicationConfig;

public class LogSwitch {
    public static void setLogEnabled(Boolean flag) {
        if (flag) {
            ApplicationConfig.LOG_LEVEL = ApplicationConfig.DEFAULT_LOG_LEVEL_DEBUG;
        } else {
            ApplicationConfig.LOG_LEVEL = ApplicationConfig.DEFAULT_LOG_LEVEL_RELEASE;
        }
    }
}
