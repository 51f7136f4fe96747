/*
 * Decodes the response body to a String and hands it to the listener. HttpHeaderParser picks the
 * charset from the response headers, UTF-8 when none is named. The cache entry parsed from the
 * same headers is attached, so the queue's usual cache rules apply.
 */
package com.youdao.ydinternet;

import com.youdao.ydvolley.NetworkResponse;
import com.youdao.ydvolley.Request;
import com.youdao.ydvolley.Response;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is read as text in the charset the response names (UTF-8 if none).
 */
public class YDStringRequest extends Request<String> {
    private final Response.Listener<String> mListener;

    public YDStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // A charset name the platform does not know falls back to the platform default charset
            // instead of failing the request.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
