/*
 * In-memory bitmap cache for Volley's ImageLoader, keyed by the string the loader passes in.
 */
package com.lanlevio.http.core;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class ImageCache implements ImageLoader.ImageCache{


    final HttpManager manager;

    ImageCache(HttpManager manager) {
        this.manager = manager;
        // LruCache counts each entry as size 1 unless sizeOf is overridden, so this holds up to
        // 1024 bitmaps and evicts the least recently used one beyond that.
        bitmapCache = new LruCache<String, Bitmap>(1024);
    }

    private final LruCache<String, Bitmap> bitmapCache;

    @Override
    public Bitmap getBitmap(String url) {
        return bitmapCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        bitmapCache.put(url, bitmap);
    }
}
