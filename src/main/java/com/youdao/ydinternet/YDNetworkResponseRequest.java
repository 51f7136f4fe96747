/*
 * Passes the whole raw response (status, bytes, headers) to the listener instead of a parsed body,
 * with caching turned off when the request is built. parseNetworkResponse keeps a
 * YDNetworkResponse as it arrives, or copies any other NetworkResponse into one whose header array
 * is made from its header map. deliverResponse then hands that object to the listener.
 */
package com.youdao.ydinternet;

import com.youdao.ydvolley.NetworkResponse;
import com.youdao.ydvolley.Request;
import com.youdao.ydvolley.Response;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

/**
 * Hands the raw response (status, bytes, headers) to the caller; never cached.
 */
public class YDNetworkResponseRequest extends Request<YDNetworkResponse> {
    private final Response.Listener<YDNetworkResponse> mListener;

    public YDNetworkResponseRequest(int method, String url, Response.Listener<YDNetworkResponse> listener,
                                    Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        setShouldCache(false);
        mListener = listener;
    }

    @Override
    protected Response<YDNetworkResponse> parseNetworkResponse(NetworkResponse response) {
        YDNetworkResponse result = response instanceof YDNetworkResponse ? (YDNetworkResponse) response
                : new YDNetworkResponse(response.statusCode, response.data, response.headers, response.notModified,
                response.networkTimeMs, VolleyManager.convertHeaders(response.headers));
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(YDNetworkResponse response) {
        // A null listener is allowed; the parsed response is then dropped without any call.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
