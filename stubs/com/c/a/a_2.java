// Analytics stand-in: the analytics SDK's app setup, written from this app's callers. It only keeps
// the channel it is given; nothing is reported anywhere.
package com.c.a;

import android.content.Context;

public class a_2 {

    private static String channel;

    /** Sets the channel the app was distributed through. */
    public static void a(Context context, String channel) {
        a_2.channel = channel;
    }
}
