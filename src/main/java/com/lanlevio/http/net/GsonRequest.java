package com.lanlevio.http.net;

import com.a.a.n;
import com.a.a.p;
import com.a.a.r;
import com.a.a.w;
import com.a.a.x;
import com.a.a.y;
import com.b.a.aa;
import com.b.a.j;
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
public class GsonRequest<T> extends r<T> {

    private static final TagLogger LOG = new TagLogger(GsonRequest.class);
    private final j gson = new j();

    private final Class<T> responseClass;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final y<T> successListener;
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
                       y<T> successListener, x errorListener) {
        super(method, url, errorListener);
        this.responseClass = clazz;
        this.headers = headers;
        this.params = params;
        this.successListener = successListener;
    }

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
        clearValidators();
        return result;
    }

    private void clearValidators() {
        if(validators!=null){
            validators.clear();
        }
    }


    @Override
    protected w<T> a(n response) {
        w<T> res = null;
        try {
            String json = new String(
                    response.b, com.a.a.a.j.a(response.c));
            LOG.d(json);

            if (runValidators(json)) {
                res = w.a(gson.a(json, responseClass),
                        com.a.a.a.j.a(response));
            }
        } catch (UnsupportedEncodingException e) {
            res = w.a(new p(e));
        } catch (aa e) {
            res = w.a(new p(e));
        }
        return res;
    }

    /**
     * Adds validators that check the raw response body.
     * @param stringValidator validators to add
     */
    public void addValidators( List<StringValidator> stringValidator) {
        if (validators == null) {
            validators = new ArrayList<>();
        }
        validators.addAll(stringValidator);
    }

    @Override
    protected void b(T response) {
        successListener.a(response);
    }

    @Override
    public Map<String, String> h() {
        return headers != null ? headers : super.h();
    }

    @Override
    protected Map<String, String> m() {
        return params != null ? params : super.m();
    }
}
