package com.lanlevio.yjsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.web.BaoxiaoWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
    }

    private static void opensWebLogin(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(BaoxiaoWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(BaoxiaoWebViewActivity.ARGS_URL).startsWith(Variables.WEB_LOGIN_URL + "?"));
        assertEquals(from.getString(R.string.common_btn_login), next.getStringExtra(BaoxiaoWebViewActivity.ARGS_TITLE));
    }

    @Test
    public void loginScreenOpensWebLoginAtOnceAndOnItsButton() {
        Activity login = Robolectric.buildActivity(ShLoginAct.class).setup().get();
        opensWebLogin(login);
        login.findViewById(R.id.buttonSubmit).performClick();
        opensWebLogin(login);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void directLoginPostsToGatewayAndLogsAnswer() throws Exception {
        Activity login = Robolectric.buildActivity(ShLoginWebAct.class).setup().get();
        login.findViewById(R.id.buttonSubmit).performClick();
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("-----").isEmpty());
        // An answer came back from the gateway (an unreachable host logs onError>null).
        String logged = ShadowLog.getLogsForTag("-----").get(0).msg;
        assertTrue(logged, logged.startsWith("onSuccess>"));
    }
}
