/*
 * Receives the parsed response once it has passed the request's typed validators.
 */
package com.lanlevio.http.core;

/**
 * Request请求成功回调)
 */
public interface SuccessCallback<T> {
    public void onSuccess(T response);
}
