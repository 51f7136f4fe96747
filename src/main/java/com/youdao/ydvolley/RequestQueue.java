/*
 * Wraps a Volley request queue so callers can add, start, stop and cancel requests using this
 * package's Request type. Every call goes straight to the wrapped queue, and getDelegate hands
 * that queue to classes such as the image loader that need Volley's own type.
 */
package com.youdao.ydvolley;

import com.android.volley.Cache;

/**
 * The queue that runs requests: hands them to a Volley queue (network and disk cache threads).
 */
public class RequestQueue {

    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private final com.android.volley.RequestQueue mQueue;

    public RequestQueue(com.android.volley.RequestQueue queue) {
        mQueue = queue;
    }

    public com.android.volley.RequestQueue getDelegate() {
        return mQueue;
    }

    public void start() {
        mQueue.start();
    }

    public void stop() {
        mQueue.stop();
    }

    public <T> Request<T> add(Request<T> request) {
        mQueue.add(request);
        return request;
    }

    public void cancelAll(final RequestFilter filter) {
        mQueue.cancelAll(new com.android.volley.RequestQueue.RequestFilter() {
            @Override
            public boolean apply(com.android.volley.Request<?> request) {
                // Requests that are not this package's Request never match, so the filter only
                // ever sees requests it can cast.
                return request instanceof Request && filter.apply((Request<?>) request);
            }
        });
    }

    public void cancelAll(Object tag) {
        mQueue.cancelAll(tag);
    }

    public Cache getCache() {
        return mQueue.getCache();
    }
}
