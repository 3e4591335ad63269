/*
 * Gets the parsed object when validation rejects it, and null on a network or parse failure.
 */
package com.lanlevio.http.core.callback;

/**
 * 错误回调
 * 注意需要指定类型，服务器返回的错误数据
 */
public interface ErrorCallback<T> {
    public void onError(T response);
}
