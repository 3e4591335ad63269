/*
 * Turns resource names into ids at run time through Resources.getIdentifier, searching only the
 * calling context's own package for xml or string resources.
 */
package com.lanlevio.yjframecom.yiji.frame.app.util;

import android.content.Context;

/**
 * 按名称查找资源 id, 找不到时返回 0
 */
public class ResourceFinder {

    public static int getXmlResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "xml", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
