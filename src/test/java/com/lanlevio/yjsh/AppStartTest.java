/*
 * Checks the launch hand-off. After config loading, the gateway URL is the local one. Once 800 ms
 * of main-looper time pass, the splash has started BaoxiaoWebViewActivity with the web login
 * address plus a query string, and it is finishing itself.
 */
package com.lanlevio.yjsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanlevio.yjsh.activity.ShWelcomeAct;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.web.BaoxiaoWebViewActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOverToWebLogin() {
        // AppContext filled Variables from res/xml/config_release.xml.
        assertEquals("http://127.0.0.1:18765/gateway.html", Variables.OPENAPI_GATEWAY_URL);
        ActivityController<ShWelcomeAct> splash = Robolectric.buildActivity(ShWelcomeAct.class).setup();
        // Posted work on the main looper runs only when its time is advanced, so 800 ms is let
        // pass before the started intent is read.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(BaoxiaoWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(BaoxiaoWebViewActivity.ARGS_URL).startsWith(Variables.WEB_LOGIN_URL + "?"));
        // isFinishing shows the splash called finish, so it is not left under the web screen.
        assertTrue(splash.get().isFinishing());
    }
}
