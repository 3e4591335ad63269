package com.lanlevio.http.core;

import com.a.a.y;

final class SuccessHandler implements y {
    final ApiRequest request;

    SuccessHandler(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void a(Object o) {
        RequestDispatcher.LOG.d("onResponse");
        RequestDispatcher.handleSuccess(request, o);
    }
}
