// Stand-in for Android's legacy AndroidHttpClient (not in this SDK), written from this app's
// callers: it hands on to the Apache HttpClient that the build serves.
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpProtocolParams;

public class AndroidHttpClient extends DefaultHttpClient {

    private AndroidHttpClient(String userAgent) {
        // Safe for the request queue's several threads at once, as Android's client is.
        super(new PoolingClientConnectionManager());
        // Android's AndroidHttpClient also turns redirects off and sets 60-second timeouts; here
        // DefaultHttpClient's defaults stay.
        HttpProtocolParams.setUserAgent(getParams(), userAgent);
    }

    /** A client that sends the given User-Agent; getConnectionManager() comes from DefaultHttpClient. */
    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }
}
