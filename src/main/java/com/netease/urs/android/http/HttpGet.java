/*
 * A request whose method is GET; execute() writes no body for it, because only HttpPost carries an
 * entity.
 */
package com.netease.urs.android.http;

import java.net.MalformedURLException;

public class HttpGet extends HttpRequest {

    public HttpGet(String url) throws MalformedURLException {
        super(url);
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }
}
