package com.youdao.ydvolley.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.youdao.ydvolley.NetworkResponse;
import com.youdao.ydvolley.Request;
import com.youdao.ydvolley.Response;

/**
 * Clears the cache when the cache thread takes it up (then it counts as cancelled, so it never
 * reaches the network); the callback, if any, runs on the main thread afterwards.
 */
public class ClearCacheRequest extends Request<Object> {
    private final Cache mCache;
    private final Runnable mCallback;

    public ClearCacheRequest(Cache cache, Runnable callback) {
        super(Method.GET, null, null);
        mCache = cache;
        mCallback = callback;
    }

    @Override
    public boolean isCanceled() {
        mCache.clear();
        if (mCallback != null) {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(mCallback);
        }
        return true;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    @Override
    protected void deliverResponse(Object response) {
    }
}
