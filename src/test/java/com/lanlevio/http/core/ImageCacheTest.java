/*
 * Checks that an image fetched once through Volley's ImageLoader lands in the ImageCache built on
 * HttpManager and is served from memory afterwards. A fake network counts fetches and answers
 * every request with a small PNG. The main looper is idled until the listener holds a bitmap. A
 * second get must then return the same Bitmap object while the fetch count stays at 1.
 */
package com.lanlevio.http.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;
import com.lanlevio.yjsh.TestSupport;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** HttpManager's image cache as Volley's ImageLoader uses it. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    @Test
    public void fetchedBitmapIsServedFromCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 2x2 PNG, so Volley's image request can decode a bitmap; bytes that fail to decode
        // would go to onErrorResponse.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final AtomicInteger fetches = new AtomicInteger();
        // NoCache keeps Volley's disk cache out, so the memory ImageCache under test is the only
        // thing that can spare a second fetch.
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            fetches.incrementAndGet();
            return new NetworkResponse(png.toByteArray());
        });
        queue.start();
        ImageLoader loader = new ImageLoader(queue, new ImageCache(HttpManager.getInstance()));
        final List<Bitmap> got = new ArrayList<>();
        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
            // ImageLoader first reports a container with a null bitmap while the load is pending,
            // so only real bitmaps are recorded.
            public void onResponse(ImageLoader.ImageContainer container, boolean immediate) {
                if (container.getBitmap() != null) got.add(container.getBitmap());
            }

            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        };
        loader.get("http://127.0.0.1/logo.png", listener);
        TestSupport.waitFor(() -> {
            // Responses are delivered through the main looper, which runs posted work only when
            // idled, so each poll moves it 100 ms ahead.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return got.size() == 1;
        });
        assertTrue(loader.isCached("http://127.0.0.1/logo.png", 0, 0));
        // A cache hit gives back the very instance from the first load, and the count of 1 shows
        // no request reached the network.
        assertSame(got.get(0), loader.get("http://127.0.0.1/logo.png", listener).getBitmap());
        assertEquals(1, fetches.get());
        queue.stop();
    }
}
