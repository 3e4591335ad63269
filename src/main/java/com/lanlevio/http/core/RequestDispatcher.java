/*
 * Static entry point that turns an ApiRequest into a Volley GsonRequest and routes the outcome
 * back. execute queues the call, and SuccessHandler and ErrorHandler feed handleSuccess and
 * handleError. Those two stop the request's lifecycle and pick a callback. Validation happens
 * twice: string validators check the raw body inside GsonRequest, then the typed validators here
 * check the parsed object.
 */
package com.lanlevio.http.core;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lanlevio.http.core.callback.Validator;
import com.lanlevio.http.net.GsonRequest;
import com.lanlevio.yjframelog.TagLogger;

import java.util.HashMap;
import java.util.List;

public class RequestDispatcher {

    static final TagLogger LOG = new TagLogger(RequestDispatcher.class);


    public static void init(Context context) {
        HttpManager.getInstance().init(context);
    }

    /**
     * Always sends POST with an empty header map and the request's params as form fields. The
     * 60000 ms timeout with 0 retries and multiplier 1 means a single attempt that fails after a
     * minute without a reply. start is called here because getRequestQueue builds the queue
     * without starting it.
     */
    public static <T> void execute(ApiRequest<T> apiRequest) {
        LOG.e("--------->" + apiRequest.getUrl());
        apiRequest.start();
        HashMap<String, String> headers = new HashMap<>();
        GsonRequest<T> gsonRequest = new GsonRequest(Request.Method.POST, apiRequest.getUrl(), apiRequest.getResponseClass(),
                headers, apiRequest.getParams(),
                new SuccessHandler(apiRequest), new ErrorHandler(apiRequest));
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
        gsonRequest.setTag(apiRequest.getTag());
        gsonRequest.addValidators(apiRequest.getStringValidators());
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
        HttpManager.getInstance().getRequestQueue().start();
    }


    /**
     * Returns true for a null list, false for a null object and true for an empty list. Otherwise
     * it stops at the first rejecting validator: with validators returning true, false, true, the
     * third is never called and the result is false.
     */
    public static <T> boolean validate(List<Validator<T>> validatorList, T t) {
        // no validators: accepted
        if (validatorList == null) {
            return true;
        }
        if (t == null) {
            return false;
        }
        boolean result = true;
        for (int i = 0; i < validatorList.size(); i++) {
            if (result && validatorList.get(i).validate(t)) {
                result = true;
            } else {
                result = false;
            }
            if (!result) break;
        }
        return result;
    }

    /**
     * The lifecycle stops before validation, so it ends even when no callback is set. A rejected
     * object is passed to the error callback as the parsed object, while handleError passes null,
     * which lets the callback tell the two cases apart.
     */
    static <T> void handleSuccess(ApiRequest<T> apiRequest, T t) {
        LOG.d("http success");
        apiRequest.stop();

        if (validate(apiRequest.getValidators(), t)) {
            if (apiRequest.getSuccessCallback() != null) {
                apiRequest.getSuccessCallback().onSuccess(t);
            }
        } else {
            if (apiRequest.getErrorCallback() != null) {
                //校验未通过，服务器返回错误数据
                LOG.d("http success but server error");
                apiRequest.getErrorCallback().onError(t);
            }
        }
    }

    static <T> void handleError(ApiRequest<T> apiRequest) {
        apiRequest.stop();
        LOG.d("http error");
        if (apiRequest.getErrorCallback() != null) {
            //网络错误,或者 网址错误等等
            apiRequest.getErrorCallback().onError(null);
        }
    }
}
