/*
 * Holds one configured HTTP call: URL, form parameters, response type, tag, two validator lists,
 * success and error callbacks and an optional lifecycle hook, all taken from an ApiRequestBuilder.
 * execute hands the whole object to RequestDispatcher, which reads it through the getters. The
 * dispatcher calls start before queueing, and calls stop when either outcome arrives, before any
 * callback runs. The lists are taken by reference, so the request and its builder share them.
 */
package com.lanlevio.http.core;

import com.lanlevio.http.core.callback.ErrorCallback;
import com.lanlevio.http.core.callback.Validator;
import com.lanlevio.http.core.lifecycle.RequestLifecycle;
import com.lanlevio.http.net.RequestConfig;
import com.lanlevio.http.net.StringValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiRequest<T> {
    private Object tag;
    private String url;
    private Class<T> responseClass;
    private RequestConfig config;
    private Map<String, String> params;
    private SuccessCallback<T> successCallback;
    private ErrorCallback<T> errorCallback;
    private Validator<String> bodyValidator;
    private List<StringValidator> stringValidators = new ArrayList<>();
    private List<Validator<T>> validators = new ArrayList<>();
    private RequestLifecycle lifecycle;

    /**
     * Package-private, so instances come only from ApiRequestBuilder.build. Every field is
     * overwritten here with the builder's value, including the two list fields whose initializers
     * run first.
     */
    ApiRequest(ApiRequestBuilder<T> builder) {
        this.tag = builder.tag;
        this.url = builder.url;
        this.params = builder.params;
        this.successCallback = builder.successCallback;
        this.responseClass = builder.responseClass;
        this.config = builder.config;
        this.lifecycle = builder.lifecycle;
        this.validators = builder.validators;
        this.errorCallback = builder.errorCallback;
        this.bodyValidator = builder.bodyValidator;
        this.stringValidators = builder.stringValidators;
    }

    public void execute() {
        RequestDispatcher.execute(this);
    }

    public List<Validator<T>> getValidators() {
        return validators;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getResponseClass() {
        return responseClass;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public SuccessCallback<T> getSuccessCallback() {
        return successCallback;
    }

    public ErrorCallback<T> getErrorCallback() {
        return errorCallback;
    }

    public List<StringValidator> getStringValidators() {
        return stringValidators;
    }

    /**
     * start and stop both ignore a null lifecycle and swallow anything the hook throws. A failing
     * hook therefore never keeps the request from being queued or its callbacks from running.
     */
    public void start(){
        if(lifecycle!=null){
            try {
                lifecycle.start();
            }catch (Exception e){

            }
        }
    }
    public void stop(){
        if(lifecycle!=null){
            try {
                lifecycle.stop();
            }catch (Exception e){

            }
        }
    }
}
