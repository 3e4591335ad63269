/*
 * Exposes one layout id as a compile-time int constant, usable wherever Java needs a constant
 * expression.
 */
package com.lanlevio.yiframeviews;

/**
 * Integer layout ids that must equal the ids the build assigns in the generated resource table,
 * like ViewIds. The values are pinned in res/values/public.xml.
 */
public final class LayoutIds {
    public static final int activity_line_charts=0x7f040001;
}
