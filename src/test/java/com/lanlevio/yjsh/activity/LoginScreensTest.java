/*
 * Covers the native login screen, which hands off to the web login, and the direct login of the
 * web login screen through the gateway. opensWebLogin takes the next started intent and checks its
 * target, its WEB_LOGIN_URL query and the login title. The direct-login test counts log lines
 * under the tag "-----" to know when each answer has arrived. It reads the logged response body
 * under GsonRequest's class name.
 */
package com.lanlevio.yjsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.lanlevio.http.net.GsonRequest;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.req.LoginData;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.web.BaoxiaoWebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
    }

    private static void opensWebLogin(Activity from) {
        // getNextStartedActivity removes the intent it returns, so two calls check two separate
        // starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(BaoxiaoWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(BaoxiaoWebViewActivity.ARGS_URL).startsWith(Variables.WEB_LOGIN_URL + "?"));
        assertEquals(from.getString(R.string.common_btn_login), next.getStringExtra(BaoxiaoWebViewActivity.ARGS_TITLE));
    }

    @Test
    public void loginScreenOpensWebLoginAtOnceAndOnItsButton() {
        Activity login = Robolectric.buildActivity(ShLoginAct.class).setup().get();
        // Creating the screen already starts the web login once. The button starts it again, and
        // the final null shows that nothing else was started.
        opensWebLogin(login);
        login.findViewById(R.id.buttonSubmit).performClick();
        opensWebLogin(login);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Throws if nothing has been logged under the tag.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void directLoginIsAcceptedAndItsPageAlertClosedByBackAnswered() throws Exception {
        ShLoginWebAct login = Robolectric.buildActivity(ShLoginWebAct.class).setup().get();
        String answer = GsonRequest.class.getName();
        for (int tap = 1; tap <= 2; tap++) {
            login.findViewById(R.id.buttonSubmit).performClick();
            // Copied into an effectively final local so the lambda can use it. Each tap must add
            // exactly one log line: after tap 2 there are 2.
            int logged = tap;
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("-----").size() == logged);
            assertTrue(lastLog("-----").startsWith("onSuccess>"));
            // The logged body is the assertion message, so a failure prints it.
            assertTrue(lastLog(answer), lastLog(answer).contains("\"resultCode\":\"EXECUTE_SUCCESS\""));
        }
        // The sign covers the order number.
        LoginData changed = new OpenApiRequestFactory().buildLoginRequest();
        // Altered after the factory has built the request. The third answer must then carry
        // UNAUTHENTICATED.
        changed.setOrderNo(changed.getOrderNo() + "1");
        login.postLogin(changed, login, Variables.OPENAPI_GATEWAY_URL);
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("-----").size() == 3);
        assertTrue(lastLog(answer), lastLog(answer).contains("\"resultCode\":\"UNAUTHENTICATED\""));

        List<JsResult> answered = new ArrayList<>();
        // The receiver is given the JsResult once it is confirmed or cancelled, so the list
        // records that the alert was answered.
        JsResult alert = new JsResult(answered::add);
        WebView page = (WebView) login.findViewById(R.id.webView);
        // Returning true means the chrome client shows the alert itself. Pressing back on its
        // dialog must still answer it, and getResult true means confirmed, not cancelled.
        assertTrue(shadowOf(page).getWebChromeClient().onJsAlert(page, "", "请输入用户名", alert));
        ShadowDialog.getLatestDialog().onBackPressed();
        // The answer can be posted to the main looper, so the looper is idled before the list is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(alert), answered);
        assertTrue(alert.getResult());
    }
}
