/*
 * Raw Volley success listener that forwards the parsed object unchecked to
 * RequestDispatcher.handleSuccess, where the typed validators choose between the success and error
 * callbacks.
 */
package com.lanlevio.http.core;

import com.android.volley.Response;

final class SuccessHandler implements Response.Listener {
    final ApiRequest request;

    SuccessHandler(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Object response) {
        RequestDispatcher.LOG.d("onResponse");
        RequestDispatcher.handleSuccess(request, response);
    }
}
