/*
 * A Volley ImageCache backed by one process-wide LruCache keyed by URL.
 */
package com.youdao.ydimage;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.youdao.ydvolley.toolbox.ImageLoader;

/**
 * Memory cache of decoded images, an eighth of the heap, counted in bytes.
 */
public class LruMemoryImageCache implements ImageLoader.ImageCache {
    private static LruMemoryImageCache sInstance;
    private final LruCache<String, Bitmap> mCache;

    private LruMemoryImageCache() {
        // The limit is in bytes. For example, a 256 MB maximum heap gives a 32 MB cache.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Must use the same unit as maxSize, bytes, so eviction starts once the total
                // bitmap bytes pass that limit.
                return value.getByteCount();
            }
        };
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized LruMemoryImageCache getInstance() {
        if (sInstance == null) {
            sInstance = new LruMemoryImageCache();
        }
        return sInstance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return mCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mCache.put(url, bitmap);
    }
}
