/*
 * Check applied in order to a parsed response; the first false result stops the rest.
 */
package com.lanlevio.http.core.callback;

/**
 * 校验器
 * 类型是服务器返回的类型，如果校验器 返回 true 则执行 onSuccess ,否则 调用 onError
 */
public interface Validator<T> {
    boolean  validate(T response);
}
