// Stand-in for Android's legacy AndroidHttpClient (not in this SDK), written from this app's
// callers: it hands on to the Apache HttpClient that the build serves.
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

public class AndroidHttpClient extends DefaultHttpClient {

    private AndroidHttpClient(String userAgent) {
        HttpProtocolParams.setUserAgent(getParams(), userAgent);
    }

    /** A client that sends the given User-Agent; getConnectionManager() comes from DefaultHttpClient. */
    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }
}
