/*
 * Process-wide singleton that owns the Volley request queue and an image loader backed by an
 * in-memory bitmap cache. init must run first with a Context, because building the queue reads the
 * cache directory from it; RequestDispatcher.init does this. The queue is created lazily once and
 * then reused by every request.
 */
package com.lanlevio.http.core;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpManager {

    private Context context;

    private RequestQueue requestQueue;

    private HttpManager() {
        //no-op
    }

    private static HttpManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    private ImageLoader imageLoader;


    protected void init(Context context) {
        this.context = context;
        requestQueue = getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, new ImageCache(this));
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Builds an Apache-client stack with plain sockets on port 80 and the default SSL
            // factory on 443, plus a disk cache of 10 * 1024 * 1024 = 10,485,760 bytes in the app
            // cache directory. Unlike Volley.newRequestQueue, this queue constructor does not
            // start dispatching; RequestDispatcher.execute starts it.
            try {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                AndroidHttpClient httpclient = AndroidHttpClient.newInstance("custom-user-agent");
                httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", sf, 443));
                HttpClientStack stack = new HttpClientStack(httpclient);
                BasicNetwork network = new BasicNetwork(stack);
                DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), 10 * 1024 * 1024);
                requestQueue = new RequestQueue(cache, network); // 10M disk cache
            } catch (Exception e) {
                e.printStackTrace();
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        return requestQueue;
    }
}
