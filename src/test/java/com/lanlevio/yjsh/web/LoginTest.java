/*
 * Tests the login web screen and its JsLogin bridge against the local test server. The welcome
 * screen launches a signed login page. After every page finishes, the screen loads TOLD so the
 * page can report back. logIn posts the form itself, reads the hidden fields of the answer and
 * hands them to the bridge, as the page's script would. QUIET_SHOP is logged in first, so a failed
 * login can be seen to leave that user in place.
 */
package com.lanlevio.yjsh.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.JsResult;
import android.widget.TextView;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.activity.ShTradHistoryAct;
import com.lanlevio.yjsh.activity.ShWelcomeAct;
import com.lanlevio.yjsh.util.UserSessionHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The script URL the screen loads after each page finishes, calling getLoginAll with
     * JsLogin.local_url_all.
     */
    static final String TOLD = "javascript:JS_OBJ.getLoginAll(" + JsLogin.local_url_all + ")";

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.QUIET_SHOP);
    }

    private static BaoxiaoWebViewActivity open(Activity from) {
        // Takes the intent the given activity started most recently, so each launch can be opened
        // only once.
        return Robolectric.buildActivity(BaoxiaoWebViewActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
    }

    /** The page finishes; the user submits its form; its script hands the answer's hidden fields to the bridge. */
    private static void logIn(BaoxiaoWebViewActivity web, String password) throws Exception {
        ShadowWebView view = shadowOf(web.mWebView);
        String url = view.getLastLoadedUrl();
        // The shadow WebView loads nothing itself, so the page's finish is reported by hand.
        view.getWebViewClient().onPageFinished(web.mWebView, url);
        assertEquals(TOLD, view.getLastLoadedUrl());
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("userName=lanshop&password=" + password).getBytes("UTF-8"));
        // The \A delimiter makes the whole response one token.
        String html = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        Matcher m = Pattern.compile("type=\"hidden\" id=\"(\\w+)\"[^>]*value=\"([^\"]*)\"").matcher(html);
        String[] page = new String[3];
        // The values of the first three hidden fields are passed, in page order, as getLoginAll's
        // three arguments.
        for (int i = 0; i < 3 && m.find(); i++) {
            page[i] = m.group(2);
        }
        // After the loop, group(1) is the id of the third field matched, which must be the user id
        // field.
        assertEquals(JsLogin.HTML_ID_USERID, m.group(1));
        ((JsLogin) view.getJavascriptInterface(JsLogin.JS_TAG)).getLoginAll(page[0], page[1], page[2]);
    }

    @Test
    public void wrongThenRightPasswordLeadsToTradeHistory() throws Exception {
        Activity splash = Robolectric.buildActivity(ShWelcomeAct.class).setup().get();
        // Idling 800 ms lets the welcome screen's delayed start of the login page run.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        BaoxiaoWebViewActivity web = open(splash);
        assertEquals(web.getString(R.string.common_btn_login), ((TextView) web.findViewById(R.id.tv_title)).getText());
        // Signed fields sorted by key; the return URL encoded after signing.
        String url = shadowOf(web.mWebView).getLastLoadedUrl();
        // The fields appear sorted by key, with returnUrl percent-encoded.
        assertTrue(url, url.matches(".*\\?imageVersion=1.0&orderNo=\\w+&partnerId=\\d+&protocol=httpPost&returnUrl=http%3A%2F%2F"
                + "127.0.0.1%3A18765%2Fweb%2Freturn.html&service=commonLoginRedirect&sign=\\w+&signType=MD5&title=0"));

        logIn(web, "wrong");
        assertEquals("登录失败请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(TestSupport.QUIET_SHOP, UserSessionHelper.getCurrentUser().getUserId());
        // The failed login is followed by a new login screen, taken from the welcome screen's next
        // started intent.
        BaoxiaoWebViewActivity again = open(splash);

        logIn(again, "shop1234");
        assertEquals(TestSupport.SHOP, UserSessionHelper.getCurrentUser().getUserId());
        // A successful login stores the user name in the historyUser preferences.
        assertTrue(again.getSharedPreferences("historyUser", 0).contains("lanshop"));
        assertEquals(ShTradHistoryAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void webScreenFollowsItsPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JsLogin bridge = new JsLogin();
        String url = "http://127.0.0.1:18765/web/gateway.html";
        // Unlike the welcome screen's launch, this one shows no title bar and registers the given
        // bridge.
        BaoxiaoWebViewActivity.launch(host, url, false, null, bridge);
        BaoxiaoWebViewActivity web = open(host);
        ShadowWebView view = shadowOf(web.mWebView);
        assertEquals(View.GONE, web.findViewById(R.id.view_commonTitle).getVisibility());
        assertEquals(bridge, view.getJavascriptInterface(JsLogin.JS_TAG));

        // The progress bar shows until the first page finishes; the bridge hears of every page.
        View progress = web.findViewById(R.id.pb_progress);
        for (String page : new String[] {url, url + "?page=2"}) {
            web.mWebView.loadUrl(page);
            view.getWebViewClient().onPageStarted(web.mWebView, page, null);
            view.getWebChromeClient().onProgressChanged(web.mWebView, 40);
            // The progress bar shows at 40% only while the first page loads, never for a later
            // one.
            assertEquals(page.equals(url), progress.isShown());
            view.getWebViewClient().onPageFinished(web.mWebView, page);
            assertFalse(progress.isShown());
            assertEquals(TOLD, view.getLastLoadedUrl());
        }

        // The page's script waits on its alert until the dialog's 确定 confirms it.
        List<JsResult> answered = new ArrayList<>();
        // The receiver records each confirmed result, so the list stays empty until 确定 is pressed.
        JsResult alert = new JsResult(answered::add);
        assertTrue(view.getWebChromeClient().onJsAlert(web.mWebView, url, "请输入用户名", alert));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("请输入用户名", ((TextView) shown.findViewById(R.id.lib_common_app_custom_dialog_message_tv)).getText());
        assertTrue(answered.isEmpty());
        shown.findViewById(com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(alert), answered);
        assertTrue(alert.getResult());

        // A stored name gives the username chooser an entry to offer.
        web.getSharedPreferences("historyUser", 0).edit().putLong("lanshop", 1L).commit();
        // The page's script calls in on the bridge's own thread.
        Thread script = new Thread(bridge::inputOnclick);
        script.start();
        script.join();
        // The join and the idle make the dialog that the bridge posts from its thread appear
        // before item 0 is clicked.
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        // Picking the stored name writes it into the page's userName field through evaluated
        // JavaScript.
        assertEquals("javascript:document.getElementById('userName').value=\"lanshop\"", view.getLastEvaluatedJavascript());

        view.setCanGoBack(true);
        web.findViewById(R.id.tv_left).performClick();
        // While the page can go back, the left button steps back in the WebView instead of
        // closing.
        assertEquals(1, view.getGoBackInvocations());
        assertFalse(web.isFinishing());
        view.setCanGoBack(false);
        web.findViewById(R.id.tv_left).performClick();
        assertTrue(web.isFinishing());

        BaoxiaoWebViewActivity.launch(host, url, false, null, bridge);
        web = open(host);
        // A load error closes the screen.
        shadowOf(web.mWebView).getWebViewClient().onReceivedError(web.mWebView, -2, "host lookup", url);
        assertTrue(web.isFinishing());
    }
}
