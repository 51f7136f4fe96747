package com.youdao.ydinternet;

import com.youdao.ydvolley.NetworkResponse;

import org.apache.http.Header;

import java.util.Map;
import java.util.TreeMap;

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

    /**
     * A 200 response read by another client: its body and headers.
     */
    public YDNetworkResponse(byte[] data, Header[] allHeaders) {
        this(200, data, toMap(allHeaders), false, 0, allHeaders);
    }

    private static Map<String, String> toMap(Header[] headers) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (headers != null) {
            for (Header h : headers) {
                if (h != null) {
                    map.put(h.getName(), h.getValue());
                }
            }
        }
        return map;
    }
}
