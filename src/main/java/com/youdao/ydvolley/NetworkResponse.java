/*
 * Wraps Volley's network response in this package's type; of() returns a response that is already
 * this type as it is, and otherwise builds one from the same status, body, headers, not-modified
 * flag and network time.
 */
package com.youdao.ydvolley;

import java.util.Map;

/**
 * Status, body and headers of a response as the network read them.
 */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        super(statusCode, data, headers, notModified, networkTimeMs);
    }

    static NetworkResponse of(com.android.volley.NetworkResponse response) {
        if (response instanceof NetworkResponse) {
            return (NetworkResponse) response;
        }
        return new NetworkResponse(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
    }
}
