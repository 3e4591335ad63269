/*
 * Exercises the about screen and the feedback screen it opens, against the gateway server. The
 * first test sends a suggestion from row one, and compares the gateway's stored feedback for the
 * shop with the earlier list plus the new text. It then checks that row three and the header icon
 * both close the about screen. The second test checks the length rule at its edges and a refusal
 * by the gateway.
 */
package com.lanlevio.yjsh.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.TestSupport;

import java.util.Arrays;
import java.util.List;

import gateway.GatewayServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about screen's rows and the feedback it opens, sent to the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndAdviceTest {

    /**
     * Types the text, then presses submit. Tests read the outcome from toasts, from whether the
     * screen finishes, and from the gateway's stored list.
     */
    private static void submit(ShAdvinceAct advice, String text) {
        ((EditText) advice.findViewById(R.id.contentInput)).setText(text);
        advice.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void aboutRowsOpenFeedbackWhichTheGatewayKeeps() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        ShAboutUsAct about = Robolectric.buildActivity(ShAboutUsAct.class).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.headerTitle)).getText().toString());
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        about.findViewById(R.id.rowOne).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ShAdvinceAct.class.getName(), next.getComponent().getClassName());
        ShAdvinceAct advice = Robolectric.buildActivity(ShAdvinceAct.class, next).setup().get();
        // Read before submitting, so the expected list is the earlier one with the new text
        // appended at its end.
        List<String> kept = GatewayServer.feedback(TestSupport.SHOP);
        kept.add("收款后希望能推送到账提醒");
        submit(advice, "收款后希望能推送到账提醒");
        // The second test shows that a refused text leaves the screen open. Waiting for it to
        // finish therefore also waits for the gateway's answer.
        TestSupport.waitFor(advice::isFinishing);
        assertEquals("谢谢反馈，您的建议已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(kept, GatewayServer.feedback(TestSupport.SHOP));

        about.findViewById(R.id.rowThree).performClick();
        // Row three both opens the welcome screen and finishes the about screen. A new about
        // screen is built to try the header icon.
        assertEquals(ShWelcomeAct.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
        about = Robolectric.buildActivity(ShAboutUsAct.class).setup().get();
        about.findViewById(R.id.headerIcon).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackMustBeSevenTo250CharactersAndARefusalIsToasted() throws Exception {
        // The other shop keeps its feedback list apart from the one the first test adds to.
        TestSupport.login(TestSupport.QUIET_SHOP);
        List<String> kept = GatewayServer.feedback(TestSupport.QUIET_SHOP);
        ShAdvinceAct advice = Robolectric.buildActivity(ShAdvinceAct.class).setup().get();
        // An empty text gets its own message, separate from the length rule.
        submit(advice, "");
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        // 251 copies of one character. Its prefixes give lengths 6 and 251, just outside 7 to 250,
        // and 7 and 250, on the edges.
        char[] text = new char[251];
        Arrays.fill(text, '好');
        for (int length : new int[]{6, 251}) {
            submit(advice, new String(text, 0, length));
            assertEquals("输入范围7-250个字符", ShadowToast.getTextOfLatestToast());
        }
        for (int length : new int[]{7, 250}) {
            ((EditText) advice.findViewById(R.id.contentInput)).setText(new String(text, 0, length));
            // validateInput is called directly for the accepted lengths, so no request goes to the
            // gateway.
            assertTrue(advice.validateInput());
        }

        // Seven blanks pass the length rule; the gateway refuses them and the screen stays open.
        ShadowToast.reset();
        submit(advice, "       ");
        // After the reset a null toast means no answer yet, so this waits for the gateway. The
        // list comparison below shows nothing was stored.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交反馈失败", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        assertEquals(kept, GatewayServer.feedback(TestSupport.QUIET_SHOP));
    }
}
