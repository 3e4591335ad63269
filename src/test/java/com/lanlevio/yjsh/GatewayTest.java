/*
 * Sends a history query through the app's request builder, with SignatureFilter and
 * ResultValidator, to the local gateway server, and gathers each result in one of two lists. Every
 * test logs the shop in first, builds a three-day query for one page, sends it, and waits until
 * one callback has fired. The first test reads a good page. The second changes the limit after the
 * factory has built the request, and expects the gateway to answer UNAUTHENTICATED.
 */
package com.lanlevio.yjsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlevio.http.core.ApiRequestBuilder;
import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.http.core.callback.ErrorCallback;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.verify.ResultValidator;
import com.lanlevio.yjsh.verify.SignatureFilter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signed calls to the gateway stand-in through the app's own request layer. */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {
    /**
     * Filled only by the success callback. JUnit 4 makes a new instance for each test method, so
     * both lists start empty in every test.
     */
    final List<ShHistoryQueryRepData> answers = new ArrayList<>();
    final List<Object> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
    }

    /**
     * execute returns before any answer comes. Waiting until either list grows is what makes
     * answers.get(0) or errors.get(0) valid once this returns. A request with no answer in ten
     * seconds fails in waitFor instead.
     */
    private void send(ShHistoryQueryReq request) throws Exception {
        new ApiRequestBuilder<ShHistoryQueryRepData>()
                .setUrl(Variables.OPENAPI_GATEWAY_URL)
                .addStringValidator(new SignatureFilter())
                .addValidator(new ResultValidator())
                .setParams(request)
                .setResponseClass(ShHistoryQueryRepData.class)
                .setSuccessCallback(new SuccessCallback<ShHistoryQueryRepData>() {
                    public void onSuccess(ShHistoryQueryRepData response) {
                        answers.add(response);
                    }
                })
                .setErrorCallback(new ErrorCallback<Object>() {
                    public void onError(Object response) {
                        errors.add(response);
                    }
                })
                .build().execute();
        TestSupport.waitFor(() -> answers.size() + errors.size() > 0);
    }

    /**
     * The range runs from midnight two days ago to the end of today, ten rows per page. With 25
     * trades, page 2 is expected to hold 5 rows. That fits pages counted from zero: 10 + 10 + 5.
     */
    private ShHistoryQueryReq lastThreeDays(int page) {
        DateTime now = DateTime.now();
        // Digits and colons are not pattern letters for Joda, so the times come out literally as
        // 00:00:00 and 23:59:59 after the date.
        return new OpenApiRequestFactory().buildHistoryQueryRequest(TestSupport.SHOP,
                now.minusDays(2).toString("yyyy-MM-dd 00:00:00"), now.toString("yyyy-MM-dd 23:59:59"), page, 10);
    }

    @Test
    public void signedHistoryQueryIsAnswered() throws Exception {
        send(lastThreeDays(2));
        ShHistoryQueryRepData data = answers.get(0);
        // 25 is the count over the whole range, whatever the page. totalInAmount is a string, so
        // "771.00" must match its exact formatting.
        assertEquals(25, data.getTotalCount());
        assertEquals(5, data.getAccountPageQueryResults().size());
        assertEquals("771.00", data.getTotalInAmount());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void wrongSignIsRefused() throws Exception {
        ShHistoryQueryReq request = lastThreeDays(0);
        // Changed after buildHistoryQueryRequest has run, so the request no longer matches what
        // the factory produced.
        request.setLimit(20);
        send(request);
        assertTrue(answers.isEmpty());
        // The cast shows that the error callback gets the parsed response object, not an
        // exception. The refusal also surfaces as a toast.
        assertEquals("UNAUTHENTICATED", ((ShHistoryQueryRepData) errors.get(0)).getResultCode());
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
    }
}
