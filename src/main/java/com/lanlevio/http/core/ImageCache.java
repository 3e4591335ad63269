package com.lanlevio.http.core;

import android.graphics.Bitmap;
import android.support.v4.i.g;

import com.a.a.a.o;

class ImageCache implements o{


    final HttpManager manager;

    ImageCache(HttpManager manager) {
        this.manager = manager;
        bitmapCache = new g<String, Bitmap>(1024);
    }

    private final g<String, Bitmap> bitmapCache;
}
