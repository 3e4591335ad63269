package com.lanlevio.http.core;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import com.a.a.a.a_2;
import com.a.a.a.d;
import com.a.a.a.h;
import com.a.a.a.n;
import com.a.a.a.q;
import com.a.a.u;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpManager {

    private Context context;

    private u requestQueue;

    private HttpManager() {
        //no-op
    }

    private static HttpManager instance;

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    private n imageLoader;


    protected void init(Context context) {
        this.context = context;
        requestQueue = getRequestQueue();
        imageLoader = new n(requestQueue, new ImageCache(this));
    }

    public u getRequestQueue() {
        if (requestQueue == null) {
            try {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                AndroidHttpClient httpclient = AndroidHttpClient.newInstance("custom-user-agent");
                httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", sf, 443));
                h stack = new h(httpclient);
                a_2 network = new a_2(stack);
                d cache = new d(context.getCacheDir(), 10 * 1024 * 1024);
                requestQueue = new u(cache, network); // 10M disk cache
            } catch (Exception e1) {
                e1.printStackTrace();
                requestQueue = q.a(context.getApplicationContext());
            }
        }
        return requestQueue;
    }
}
