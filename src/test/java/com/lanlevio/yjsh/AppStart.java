/*
 * Runs the app's start path once and prints what it reaches, without asserting. It starts the
 * local gateway server, launches the splash activity and lets 800 ms of main-looper time pass so
 * the splash can start its next screen. It then builds that screen from the captured intent and
 * prints its class and the URL its web view last loaded.
 */
package com.lanlevio.yjsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lanlevio.yjsh.activity.ShWelcomeAct;

import java.util.concurrent.TimeUnit;

import gateway.GatewayServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: the gateway stand-in, then the Application and the launcher activity, as the
 * host starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        GatewayServer.start();
        Activity splash = Robolectric.buildActivity(ShWelcomeAct.class).setup().get();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        WebView webView = (WebView) screen.findViewById(R.id.web_common);
        System.out.println("Showing: " + screen.getClass().getName());
        System.out.println("Web view loaded: " + shadowOf(webView).getLastLoadedUrl());
    }
}
