package com.youdao.ydvolley;

import java.util.Map;

/**
 * A request on the queue. Subclasses parse the network response into their type and deliver it;
 * before parsing, onResponseHeaders sees the response headers and onResponseTimeAndCode the time
 * it took and its status (also for an error that carries a response).
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    public Request(int method, String url, final Response.ErrorListener listener) {
        super(method, url, listener == null ? null : new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                listener.onErrorResponse(VolleyError.of(error));
            }
        });
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        onResponseHeaders(response.headers);
        onResponseTimeAndCode(response.networkTimeMs, response.statusCode);
        Response<T> parsed = parseNetworkResponse(NetworkResponse.of(response));
        if (parsed == null) {
            return com.android.volley.Response.error(new VolleyError("parse failed"));
        }
        if (parsed.isSuccess()) {
            return com.android.volley.Response.success(parsed.result, parsed.cacheEntry);
        }
        return com.android.volley.Response.error(parsed.error);
    }

    @Override
    protected com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError volleyError) {
        if (volleyError.networkResponse != null) {
            onResponseTimeAndCode(volleyError.networkResponse.networkTimeMs, volleyError.networkResponse.statusCode);
        }
        return VolleyError.of(volleyError);
    }

    /**
     * Called with the headers of each response before it is parsed.
     */
    protected void onResponseHeaders(Map<String, String> headers) {
    }

    /**
     * Called with the network time (ms) and status code of each response.
     */
    protected void onResponseTimeAndCode(long duration, int statusCode) {
    }
}
