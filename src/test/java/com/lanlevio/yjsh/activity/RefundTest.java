/*
 * Takes a trade's detail screen through a refund: the refund dialog and its amount field, the
 * pay-password web dialog, the request to the gateway, and the refund result screen. trade builds
 * trades locally, and detail passes them in the intent extra the detail screen reads. payPassword
 * plays the password page's part: it posts the password to the URL the web dialog loaded, then
 * hands the returned resultCode to the JavaScript bridge. Amounts left are read back through
 * GatewayServer.refundLeft, so assertions follow the gateway's bookkeeping across several refunds
 * of one trade.
 */
package com.lanlevio.yjsh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;
import com.lanlevio.yjsh.web.JsPwdDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gateway.GatewayServer;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A trade's detail, its refund through the pay-password page, and the refund result screen. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
    }

    /** A trade of lanshop as the trade list hands it on. */
    private static ShHistoryItem trade(String no, String name, String amount, String state) {
        // Only the two-digit suffix varies: "08" gives trade number 2016000000300008 and out-biz
        // number OB00000008. refundLeft is queried by the trade number.
        ShHistoryItem item = new ShHistoryItem();
        item.setTradeNo("20160000003000" + no);
        item.setOutBizNo("OB000000" + no);
        item.setTradeName(name);
        item.setTradeAmount(amount);
        item.setState(state);
        item.setCreateTime("2016-03-01 15:15:15");
        return item;
    }

    private static ShHistoryDetailAct detail(ShHistoryItem item) {
        // A missing extra, or a value that is not a trade, makes the screen finish
        // (detailScreensWithoutATradeClose).
        Intent intent = new Intent().putExtra("ShHistoryDetailActTradData", item);
        return Robolectric.buildActivity(ShHistoryDetailAct.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the refund dialog; a non-null amount is typed over the prefilled one. */
    private static Dialog refundForm(ShHistoryDetailAct act, String amount) {
        act.findViewById(R.id.refundButton).performClick();
        // The latest dialog after the click is taken as the form. Text set below passes through
        // the field's input rules shown in amountRules.
        Dialog form = ShadowDialog.getLatestDialog();
        if (amount != null) {
            ((EditText) form.findViewById(R.id.inputAmount)).setText(amount);
        }
        return form;
    }

    private static void next(Dialog form) {
        form.findViewById(R.id.dialog_positive_cancel).performClick(); // 下一步
    }

    /**
     * The pay-password page in the web dialog: the password is posted to the signed URL the dialog
     * loaded, and the result page hands its resultCode to the bridge as its script does.
     */
    private static void payPassword(String password) throws Exception {
        WebView web = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.bx_dialog_webview);
        // The URL comes from what the web view last loaded. The password goes as a form body over
        // a real HTTP connection to the gateway server.
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("payPassword=" + password).getBytes("UTF-8"));
        // With the \A delimiter, next() returns the whole response body at once.
        String page = new Scanner(post.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Captures the value of the page's resultCode field; assertTrue fails if the page has
        // none.
        Matcher resultCode = Pattern.compile("resultCode\" value=\"(\\w+)").matcher(page);
        assertTrue(resultCode.find());
        // The load is finished before the bridge call, keeping the order a real page would
        // produce.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        ((JsPwdDialog) shadowOf(web).getJavascriptInterface(JsPwdDialog.JS_TAG)).getLoginAll(resultCode.group(1));
    }

    @Test
    public void refundEndsOnTheResultScreen() throws Exception {
        ShHistoryDetailAct paying = detail(trade("09", "柠檬茶", "9.90", "HANDLING"));
        // A trade still HANDLING offers no refund, so its button is hidden.
        assertEquals(View.GONE, paying.findViewById(R.id.refundButton).getVisibility());

        ShHistoryDetailAct act = detail(trade("08", "下午茶套餐", "66.60", "SUCCESS"));
        View screen = act.getWindow().getDecorView();
        assertEquals("2016000000300008", text(screen, R.id.tradeNoView));
        assertEquals("2016-03-01 15:15:15", text(screen, R.id.timeView));
        assertEquals("支付成功", text(screen, R.id.stateView));
        // The amount keeps the given string and only gains the ￥ prefix.
        assertEquals("￥66.60", text(screen, R.id.amountView));
        assertEquals("下午茶套餐", text(screen, R.id.nameView));
        assertEquals("微信支付", text(screen, R.id.payTypeView));
        // Refunding 10.5 of 66.60 leaves 56.10, as asserted below.
        next(refundForm(act, "10.5"));
        payPassword("123456");
        TestSupport.waitFor(act::isFinishing);
        assertEquals("56.10", GatewayServer.refundLeft("2016000000300008"));

        Intent result = shadowOf(act).getNextStartedActivity();
        // Joda's clock is fixed at 14:05:09 today while the result screen is built, because the
        // screen shows the current time as the refund time. finally returns to the system clock
        // even if building fails.
        DateTimeUtils.setCurrentMillisFixed(DateTime.now().withTime(14, 5, 9, 0).getMillis());
        ShHistoryDetail2Act done;
        try {
            done = Robolectric.buildActivity(ShHistoryDetail2Act.class, result).setup().get();
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
        screen = done.getWindow().getDecorView();
        // The refund shows as typed, "10.5", not padded to two decimals like the trade amount.
        assertEquals("￥10.5", text(screen, R.id.refundAccountView));
        assertEquals("￥66.60", text(screen, R.id.successAmountView));
        assertEquals("下午茶套餐", text(screen, R.id.successTradeNameView));
        assertEquals("2016-03-01 15:15:15", text(screen, R.id.successTimeView));
        assertEquals(DateTime.now().toString("yyyy-MM-dd") + " 14:05:09", text(screen, R.id.successPayTimeView));
        assertEquals("2016000000300008", text(screen, R.id.successTradeNoView));
        assertEquals("微信支付", text(screen, R.id.successPayTypeView));
        done.headerIcon.performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void detailScreensWithoutATradeClose() {
        // A string where a trade object is expected.
        Intent notATrade = new Intent().putExtra("ShHistoryDetailActTradData", "2016000000300008");
        for (Intent intent : new Intent[] {new Intent(), notATrade}) {
            // Both detail screens finish, for a missing extra and for one of the wrong type.
            assertTrue(Robolectric.buildActivity(ShHistoryDetailAct.class, intent).setup().get().isFinishing());
            assertTrue(Robolectric.buildActivity(ShHistoryDetail2Act.class, intent).setup().get().isFinishing());
        }
    }

    @Test
    public void payPageAlertIsShownAndAnswered() throws Exception {
        // The prefilled amount is kept; only the alert handling matters here.
        next(refundForm(detail(trade("07", "抹茶蛋糕", "15.00", "SUCCESS")), null));
        WebView web = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.bx_dialog_webview);
        List<JsResult> answered = new ArrayList<>();
        JsResult alert = new JsResult(answered::add);
        // The alert shows in the app's own dialog and stays unanswered until its confirm button is
        // pressed.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "支付密码错误", alert));
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("支付密码错误", text(shown, R.id.lib_common_app_custom_dialog_message_tv));
        assertTrue(answered.isEmpty());
        shown.findViewById(R.id.lib_common_app_custom_dialog_confirm_btn).performClick();
        // The answer goes through the main looper, so the looper is idled before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(alert), answered);
    }

    @Test
    public void amountRules() throws Exception {
        ShHistoryDetailAct act = detail(trade("07", "抹茶蛋糕", "15.00", "SUCCESS"));
        Dialog form = refundForm(act, null);
        // The reason spinner offers five entries.
        assertEquals(5, ((Spinner) form.findViewById(R.id.refundReason)).getCount());
        EditText amount = (EditText) form.findViewById(R.id.inputAmount);
        assertEquals("15.00", amount.getText().toString());
        // Each pair is the typed text and what the field keeps. Past two decimals the rest is cut
        // (3.456 to 3.45). A lone point gains a leading zero. A digit after a leading zero is
        // dropped (05 to 0). Anything above the trade's 15.00 becomes 15.00.
        String[][] typed = {{"3.456", "3.45"}, {".", "0."}, {"05", "0"}, {"0.5", "0.5"}, {"99", "15.00"}};
        for (String[] t : typed) {
            amount.setText(t[0]);
            assertEquals(t[1], amount.getText().toString());
        }
        amount.setText("");
        // An empty amount is refused with a toast, and the form still closes.
        next(form);
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
        // Zero passes the empty check but is refused as a wrong amount. The form closes, and no
        // password dialog follows it.
        next(form = refundForm(act, "0"));
        assertEquals("金额有误", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
        assertSame(form, ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordAndRefusedRefund() throws Exception {
        ShHistoryItem trade = trade("17", "晚餐套餐", "88.80", "SUCCESS");
        ShHistoryDetailAct first = detail(trade);
        next(refundForm(first, "80"));
        payPassword("000000");
        // Checked at once, with no waitFor, so the wrong-password result is handled during the
        // bridge call.
        assertEquals("密码验证失败", ShadowToast.getTextOfLatestToast());
        // Nothing sent: a call would have put up its loading spinner over the page.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Closes the password dialog so the next refundForm call works on the same screen.
        ShadowDialog.getLatestDialog().cancel();
        next(refundForm(first, "80"));
        payPassword("123456");
        TestSupport.waitFor(first::isFinishing);
        // 88.80 - 80 = 8.80 left.
        assertEquals("8.80", GatewayServer.refundLeft("2016000000300017"));

        // The whole amount again: past what is left.
        ShHistoryDetailAct act = detail(trade);
        // A new screen of the same trade prefills its 88.80, more than the 8.80 left.
        next(refundForm(act, null));
        payPassword("123456");
        // The refusal arrives later, so the toast text itself is awaited. The amount left is
        // unchanged, and the screen stays open for another try.
        TestSupport.waitFor(() -> "退款失败请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8.80", GatewayServer.refundLeft("2016000000300017"));
        assertFalse(act.isFinishing());
        // Tried again with what is left.
        next(refundForm(act, "8.80"));
        payPassword("123456");
        TestSupport.waitFor(act::isFinishing);
        // 8.80 - 8.80 leaves 0.00, still written with two decimals.
        assertEquals("0.00", GatewayServer.refundLeft("2016000000300017"));
    }
}
