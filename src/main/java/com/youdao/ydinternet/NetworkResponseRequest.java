/*
 * Request that hands the whole HTTP response, with status, body bytes and headers, to the listener
 * without parsing the body. Caching is switched off at construction. parseNetworkResponse wraps
 * the response in a YDNetworkResponse, and deliverResponse passes it to the listener.
 */
package com.youdao.ydinternet;

import com.youdao.ydvolley.NetworkResponse;
import com.youdao.ydvolley.Request;
import com.youdao.ydvolley.Response;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

/**
 * 封装了原始的数据给用户自主处理
 */
public class NetworkResponseRequest extends Request<YDNetworkResponse> {
    private final Response.Listener<YDNetworkResponse> mListener;

    public NetworkResponseRequest(int method, String url, Response.Listener<YDNetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // Disabled here for every instance, whatever method or URL is used.
        setShouldCache(false);
        mListener = listener;
    }

    public NetworkResponseRequest(String url, Response.Listener<YDNetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        // The short constructor always issues a GET.
        this(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    protected void deliverResponse(YDNetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<YDNetworkResponse> parseNetworkResponse(NetworkResponse response) {

        // A response that is already a YDNetworkResponse is passed through as is. Any other
        // response is copied into a new YDNetworkResponse whose extra argument holds its header
        // map converted into an array of Header objects. In both cases the cache entry comes from
        // the response headers.
        if (response instanceof YDNetworkResponse) {
            return Response.success((YDNetworkResponse) response, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            YDNetworkResponse ydNetworkResponse = new YDNetworkResponse(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs, VolleyManager.convertHeaders(response.headers));
            return Response.success(ydNetworkResponse, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

}
