package com.netease.urs.android.http;

/**
 * Something that carries HTTP headers: a request, a response, or a result read from a response.
 */
public interface HttpMessage {
    /**
     * The first header with the name (case ignored), or null.
     */
    Header getFirstHeader(String name);

    Header[] getAllHeaders();
}
