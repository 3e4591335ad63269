/*
 * Helpers the tests share. login starts the gateway server, drops EventBus's default instance by
 * reflection, and installs a user with the given id as the current session. pull fires a
 * SwipeRefreshLayout refresh directly. waitFor polls a condition while pumping the main looper.
 * Tests call login in setup or at their start, before building any activity.
 */
package com.lanlevio.yjsh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.lanlevio.yjsh.model.UserInfo;
import com.lanlevio.yjsh.util.UserSessionHelper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import gateway.GatewayServer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared by the tests: the gateway stand-in with a logged-in merchant of its data file, a fresh event
 * bus, and waiting for answers that Volley delivers on the main looper.
 */
public final class TestSupport {
    /** lanshop in stubs/gateway/gateway-data.json: 25 trades over the last three days. */
    public static final String SHOP = "20160301000000000101";
    /** beishop: no trade today. */
    public static final String QUIET_SHOP = "20160301000000000102";

    private TestSupport() {
    }

    public static void login(String userId) throws Exception {
        GatewayServer.start();
        // Screens left open by an earlier test stay registered on the default bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field null, the next EventBus.getDefault() creates a new bus with no
        // subscribers.
        bus.set(null, null);
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        // Only the user id is set; every other UserInfo field keeps its default.
        UserSessionHelper.setCurrentUser(user);
    }

    /**
     * A pull on a SwipeRefreshLayout, as its gesture ends: the spinner shows and the listener is told.
     * Robolectric draws no frames, so the gesture's own animation never gets there.
     */
    public static SwipeRefreshLayout pull(View layout) throws Exception {
        // mListener is the support library's private field for the listener set through
        // setOnRefreshListener. If layout is not a SwipeRefreshLayout, the cast below throws. If
        // no listener was set, onRefresh throws NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) layout).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        return (SwipeRefreshLayout) layout;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The budget is ten seconds. The condition is checked first, so an already true condition
        // returns without touching the looper. Each later round sleeps 10 ms for background
        // threads, then runs every main-looper task that is due.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
