/*
 * Builds a request queue with a size-capped disk cache and a BasicNetwork over HurlStack, starts
 * it, and returns it wrapped in the ydvolley RequestQueue type.
 */
package com.youdao.ydinternet;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.youdao.ydvolley.RequestQueue;

import java.io.File;

/**
 * Builds and starts the request queue: HTTP through HttpURLConnection, responses cached on disk.
 */
public class YDVolley {

    public static RequestQueue newRequestQueue(Context context, File cacheDir, int maxCacheSizeInBytes) {
        // A null cacheDir falls back to a "volley" folder under the app cache directory.
        File dir = cacheDir != null ? cacheDir : new File(context.getCacheDir(), "volley");
        com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(
                new DiskBasedCache(dir, maxCacheSizeInBytes), new BasicNetwork(new HurlStack()));
        queue.start();
        return new RequestQueue(queue);
    }
}
