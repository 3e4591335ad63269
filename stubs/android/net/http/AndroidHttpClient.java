// Stand-in for Android's legacy AndroidHttpClient (not in this SDK), written from this app's
// callers: it hands on to the Apache HttpClient that the build serves.
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpProtocolParams;

public class AndroidHttpClient extends DefaultHttpClient {

    private AndroidHttpClient(String userAgent) {
        // Thread-safe like Android's: Volley's network threads share this one client.
        super(new PoolingClientConnectionManager(), null);
        HttpProtocolParams.setUserAgent(getParams(), userAgent);
    }

    /** A client that sends the given User-Agent; getConnectionManager() is the pooled manager above. */
    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }
}
