/*
 * Exercises RequestDispatcher against the local gateway server, and its static validate and
 * handleSuccess helpers directly. Each built request writes its lifecycle and callback events into
 * one shared list, so a test compares the exact order: start, any validator output, stop, then
 * success or error. A shop user is logged in before each test.
 */
package com.lanlevio.http.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.http.core.callback.ErrorCallback;
import com.lanlevio.http.core.callback.Validator;
import com.lanlevio.http.core.lifecycle.RequestLifecycle;
import com.lanlevio.http.net.StringValidator;
import com.lanlevio.yjsh.TestSupport;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.resp.BaseResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests to the gateway stand-in, which answers an unsigned call with UNAUTHENTICATED. */
@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
    }

    /**
     * Each callback adds one tagged string; the error callback prints the response itself, so a
     * null answer reads "error null".
     */
    private ApiRequestBuilder<BaseResponseModel> request(String url) {
        return new ApiRequestBuilder<BaseResponseModel>().setUrl(url).setResponseClass(BaseResponseModel.class)
                .setLifecycle(new RequestLifecycle() {
                    public void start() {
                        events.add("start");
                    }

                    public void stop() {
                        events.add("stop");
                    }
                })
                .setSuccessCallback(new SuccessCallback<BaseResponseModel>() {
                    public void onSuccess(BaseResponseModel response) {
                        events.add("success " + response.getResultCode());
                    }
                })
                .setErrorCallback(new ErrorCallback<BaseResponseModel>() {
                    public void onError(BaseResponseModel response) {
                        events.add("error " + response);
                    }
                });
    }

    /**
     * execute must have called start before it returns, hence the immediate check; the wait then
     * lasts until stop and at least one later event, the final callback, have arrived.
     */
    private void run(ApiRequestBuilder<BaseResponseModel> builder) throws Exception {
        builder.build().execute();
        assertEquals("start", events.get(0));
        TestSupport.waitFor(() -> events.contains("stop") && events.size() > events.indexOf("stop") + 1);
    }

    @Test
    public void noValidatorsAccept() throws Exception {
        run(request(Variables.OPENAPI_GATEWAY_URL));
        // With no validators, an answer whose resultCode is UNAUTHENTICATED still goes to
        // onSuccess; resultCode alone does not decide the outcome.
        assertEquals(asList("start", "stop", "success UNAUTHENTICATED"), events);
    }

    @Test
    public void refusedBodyAndFailedCallReachErrorWithNull() throws Exception {
        run(request(Variables.OPENAPI_GATEWAY_URL).addStringValidator(new StringValidator() {
            // The string validator sees the raw body before parsing; returning false ends
            // validation there, so the parsed-model validator never adds "parsed".
            public boolean validate(String body) {
                events.add(body.contains("\"resultCode\":\"UNAUTHENTICATED\"") ? "raw body" : body);
                return false;
            }
        }).addValidator(new Validator<BaseResponseModel>() {
            public boolean validate(BaseResponseModel response) {
                events.add("parsed");
                return true;
            }
        }));
        // Validation runs before stop, and a refused body reaches onError with null rather than a
        // parsed model.
        assertEquals(asList("start", "raw body", "stop", "error null"), events);

        events.clear();
        // A call that fails outright ends the same way: stop, then error with null.
        run(request(Variables.URL_PRE + "/missing"));
        assertEquals(asList("start", "stop", "error null"), events);
    }

    @Test
    public void validateRules() {
        Validator<String> yes = response -> true;
        Validator<String> no = response -> false;
        // A null list accepts even a null response; an empty or all-true list accepts; one false
        // rejects; a non-null list rejects a null response.
        assertTrue(RequestDispatcher.validate(null, null));
        assertTrue(RequestDispatcher.validate(Collections.<Validator<String>>emptyList(), "x"));
        assertTrue(RequestDispatcher.validate(asList(yes, yes), "x"));
        assertFalse(RequestDispatcher.validate(asList(yes, no, yes), "x"));
        assertFalse(RequestDispatcher.validate(asList(yes), null));

        // A null answer goes to the error callback, with null.
        RequestDispatcher.handleSuccess(request(Variables.OPENAPI_GATEWAY_URL).build(), null);
        // handleSuccess stops the lifecycle before reporting; no start appears because execute was
        // never called.
        assertEquals(asList("stop", "error null"), events);
    }
}
