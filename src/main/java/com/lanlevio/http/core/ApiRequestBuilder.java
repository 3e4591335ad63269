/*
 * Collects the settings for an ApiRequest through chained setters and then builds it. The setters
 * return the raw builder type, so a chain loses the type argument and build yields a raw
 * ApiRequest. Parameters come from any object through FieldMapper. Both validator lists start
 * empty and are handed to the request as the same list objects.
 */
package com.lanlevio.http.core;

import com.lanlevio.http.core.callback.ErrorCallback;
import com.lanlevio.http.core.callback.Validator;
import com.lanlevio.http.core.lifecycle.RequestLifecycle;
import com.lanlevio.http.core.util.FieldMapper;
import com.lanlevio.http.net.RequestConfig;
import com.lanlevio.http.net.StringValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiRequestBuilder<T> {
    Object tag;
    String url;
    Map<String, String> params;
    SuccessCallback<T> successCallback;
    Class<T> responseClass;
    RequestConfig config;
    Validator<String> bodyValidator;
    List<StringValidator> stringValidators;
    RequestLifecycle lifecycle;
    List<Validator<T>> validators = new ArrayList<>();
    ErrorCallback<T> errorCallback;


    /**
     * Only the string-validator list is created here; the typed list has its own field
     * initializer, so both start non-null and the null checks in the add methods pass.
     */
    public ApiRequestBuilder() {
        stringValidators = new ArrayList<>();
    }


    /**
     * The object's fields are converted to a string map at call time, so later changes to the
     * object are not seen. A second call replaces the whole map, and a null argument fails inside
     * FieldMapper.toMap when it calls getClass.
     */
    public <T1> ApiRequestBuilder setParams(T1 params) {
        this.params = FieldMapper.toMap(params);
        return this;
    }

    public ApiRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ApiRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApiRequestBuilder setResponseClass(Class responseClass) {
        this.responseClass = responseClass;
        return this;
    }

    public ApiRequestBuilder setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
        return this;
    }


    /**
     * The new request shares this builder's validator lists, so validators added after build also
     * reach requests that were already built.
     */
    public ApiRequest build() {
        return new ApiRequest(this);
    }

    public ApiRequestBuilder addValidator(Validator validator) {
        if (this.validators != null) {
            this.validators.add(validator);
        }
        return this;
    }


    public ApiRequestBuilder addStringValidator(StringValidator validator) {
        if (this.stringValidators != null) {
            this.stringValidators.add(validator);
        }
        return this;
    }


    public ApiRequestBuilder setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }


    public ApiRequestBuilder setLifecycle(RequestLifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

}
