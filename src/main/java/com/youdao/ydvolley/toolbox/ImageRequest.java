/*
 * Fetches an image at low priority and decodes it by passing the response to a private subclass of
 * Volley's ImageRequest, then converts the result into this package's Response. The decoder's
 * retry policy is copied onto this request, and the decoded bitmap goes to the listener if one is
 * set.
 */
package com.youdao.ydvolley.toolbox;

import android.graphics.Bitmap;

import com.youdao.ydvolley.NetworkResponse;
import com.youdao.ydvolley.Request;
import com.youdao.ydvolley.Response;
import com.youdao.ydvolley.VolleyError;

/**
 * Fetches an image and decodes it within the given maximum size (0 for no limit) in the given
 * bitmap config; Volley's ImageRequest does the decoding.
 */
public class ImageRequest extends Request<Bitmap> {
    private final Response.Listener<Bitmap> mListener;
    private final Decoder mDecoder;

    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;
        mDecoder = new Decoder(url, maxWidth, maxHeight, decodeConfig);
        setRetryPolicy(mDecoder.getRetryPolicy());
    }

    @Override
    public Priority getPriority() {
        return Priority.LOW;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        com.android.volley.Response<Bitmap> decoded = mDecoder.decode(response);
        if (decoded.isSuccess()) {
            return Response.success(decoded.result, decoded.cacheEntry);
        }
        // Decode failures are wrapped with the Volley error as cause, so the error listener
        // receives this package's type.
        return Response.error(new VolleyError(decoded.error));
    }

    @Override
    protected void deliverResponse(Bitmap response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * Exists only to reach Volley ImageRequest's protected parseNetworkResponse; only decode is
     * ever called, so its null listeners are never used.
     */
    private static class Decoder extends com.android.volley.toolbox.ImageRequest {
        Decoder(String url, int maxWidth, int maxHeight, Bitmap.Config decodeConfig) {
            super(url, null, maxWidth, maxHeight, decodeConfig, null);
        }

        com.android.volley.Response<Bitmap> decode(NetworkResponse response) {
            return parseNetworkResponse(response);
        }
    }
}
