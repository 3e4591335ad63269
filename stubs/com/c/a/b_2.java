// Analytics stand-in: the analytics SDK's session agent, written from this app's callers. It only
// keeps the screen in front; nothing is reported anywhere.
package com.c.a;

import android.content.Context;

public class b_2 {

    private static boolean enabled;
    private static String resumed;

    /** Switches the SDK's own reporting on or off. */
    public static void a(boolean enabled) {
        b_2.enabled = enabled;
    }

    /** A screen leaves the front (its onPause). */
    public static void a(Context context) {
        resumed = null;
    }

    /** A screen comes to the front (its onResume). */
    public static void b(Context context) {
        resumed = context.getClass().getName();
    }
}
