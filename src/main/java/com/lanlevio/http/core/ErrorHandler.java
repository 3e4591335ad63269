/*
 * Adapts Volley's error listener to the dispatcher: any failure, whether network, HTTP or a
 * ParseError from GsonRequest, drops the VolleyError and goes to RequestDispatcher.handleError.
 */
package com.lanlevio.http.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorHandler implements Response.ErrorListener {
    final  ApiRequest request;
    ErrorHandler(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestDispatcher.handleError(request);
    }
}
