/*
 * Holds either a parsed value with its cache entry or an error, and is built only through success
 * and error. Request turns it into Volley's response and uses isSuccess to choose which kind.
 */
package com.youdao.ydvolley;

import com.android.volley.Cache;

/**
 * Parsed result of a request: a value with its cache entry, or an error.
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(error);
    }

    /**
     * Success depends only on the error field, not on the result, so success with a null result
     * still counts as success.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
