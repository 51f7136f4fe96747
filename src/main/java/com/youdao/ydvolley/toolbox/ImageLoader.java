package com.youdao.ydvolley.toolbox;

import com.youdao.ydvolley.RequestQueue;

/**
 * Loads images through the queue, keeping decoded bitmaps in the given memory cache.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    public interface ImageCache extends com.android.volley.toolbox.ImageLoader.ImageCache {
    }

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue.getDelegate(), imageCache);
    }
}
