package com.lanlevio.http.core;

import com.a.a.ad;
import com.a.a.x;

final class ErrorHandler implements x {
    final  ApiRequest request;
    ErrorHandler(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void a(ad error) {
        RequestDispatcher.handleError(request);
    }
}
