package com.youdao.ydinternet;

import com.youdao.ydvolley.NetworkResponse;

import org.apache.http.Header;

import java.util.Map;

/**
 * A raw response with its headers also as an array, so repeated headers such as Set-Cookie can be
 * read one by one.
 */
public class YDNetworkResponse extends NetworkResponse {

    public final Header[] allHeaders;

    public YDNetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified,
                             long networkTimeMs, Header[] allHeaders) {
        super(statusCode, data, headers, notModified, networkTimeMs);
        this.allHeaders = allHeaders;
    }
}
