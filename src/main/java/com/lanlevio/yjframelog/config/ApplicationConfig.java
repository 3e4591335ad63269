/*
 * Holds the log-level bit flags and the mutable mask LOG_LEVEL, which LogSwitch sets and TagLogger
 * checks.
 */
package com.lanlevio.yjframelog.config;

/**
 * APP基础配置
 */
public final class ApplicationConfig {
    public static final int LOG_LEVEL_DEBUG = 0x1 << 4;
    public static final int LOG_LEVEL_INFO = 0x1 << 8;
    public static final int LOG_LEVEL_WARN = 0x1 << 12;
    public static final int LOG_LEVEL_ERROR = 0x1 << 16;
    public static final int LOG_LEVEL_ASSERT = 0x1 << 20;

    public static final int DEFAULT_LOG_LEVEL_RELEASE = 0;
    /**
     * Union of all five level bits, 0x111110.
     */
    public static final int DEFAULT_LOG_LEVEL_DEBUG = LOG_LEVEL_ASSERT | LOG_LEVEL_ERROR | LOG_LEVEL_WARN | LOG_LEVEL_INFO | LOG_LEVEL_DEBUG;

    /**
     * Starts at the release value 0, so nothing logs until LogSwitch enables logging.
     */
    public static int LOG_LEVEL = DEFAULT_LOG_LEVEL_RELEASE;

    private ApplicationConfig() {
    }
}
