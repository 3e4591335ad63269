/*
 * Volley request that sends a map of headers and form params and parses the response body into a
 * given class with Gson. Before parsing, the raw body text goes through the StringValidator list.
 * A rejection, an encoding failure or a JSON syntax failure becomes a ParseError, so Volley calls
 * the error listener instead of the success listener. Parsing runs on Volley's network thread, and
 * the parsed object reaches successListener through deliverResponse. Validators must be added
 * before the request is queued, because parseNetworkResponse reads the list when the response
 * arrives.
 */
package com.lanlevio.http.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanlevio.yjframelog.TagLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A request for retrieving a T type object
 * serialized from a JSON.
 *
 * @param <T> JSON type of response expected
 */
public class GsonRequest<T> extends Request<T> {

    private static final TagLogger LOG = new TagLogger(GsonRequest.class);
    private final Gson gson = new Gson();

    private final Class<T> responseClass;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final Response.Listener<T> successListener;
    /**
     * Starts empty and addValidators appends to it, so a request with no validators accepts every
     * body.
     */
    private List<StringValidator> validators = new ArrayList<>();

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param method          request method
     * @param url             URL of the request to make
     * @param clazz           Relevant class object, for Gson's reflection
     * @param headers         Map of request headers
     * @param params          Map of request params
     * @param successListener receives the parsed response
     * @param errorListener   receives request errors
     */
    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers, Map<String, String> params,
                       Response.Listener<T> successListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseClass = clazz;
        this.headers = headers;
        this.params = params;
        this.successListener = successListener;
    }

    /**
     * A null or empty list accepts the body. Otherwise the first validator that returns false ends
     * the loop: with three validators where the second rejects, the third is never called.
     */
    private boolean runValidators(String body) {
        boolean result = true;
        if (validators != null && validators.size() > 0) {
            for (StringValidator validator : validators) {
                if (result && validator.validate(body)) {
                    result = true;
                } else {
                    result = false;
                }
                if (!result) break;
            }
        }
        return result;
    }

    private void clearValidators() {
        if(validators!=null){
            validators.clear();
        }
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> res = null;
        try {
            // Decodes the bytes with the charset named in the Content-Type header, or with
            // Volley's default when none is given.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            LOG.d(json);

            // A rejected body never reaches Gson, and the resulting ParseError carries the
            // NetworkResponse.
            if (runValidators(json)) {
                // The cache headers parsed from the response let Volley store the entry in its
                // disk cache according to the server's caching directives.
                res = Response.success(gson.fromJson(json, responseClass),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                res = Response.error(new ParseError(response));
            }
        } catch (UnsupportedEncodingException e) {
            res = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            res = Response.error(new ParseError(e));
        }
        return res;
    }

    /**
     * Adds validators that check the raw response body.
     * @param stringValidator validators to add
     */
    public void addValidators( List<StringValidator> stringValidator) {
        // The field is not final, so it is re-created if null before appending. A null argument
        // makes addAll throw.
        if (validators == null) {
            validators = new ArrayList<>();
        }
        validators.addAll(stringValidator);
    }

    @Override
    protected void deliverResponse(T response) {
        // Called by Volley only after parseNetworkResponse returned a success; the listener is
        // called without a null check.
        successListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // RequestDispatcher always passes an empty map, so no extra headers are sent; a null map
        // falls back to Volley's default.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // For POST, Volley encodes this map as the form body; a null map falls back to the parent,
        // which sends no params.
        return params != null ? params : super.getParams();
    }
}
