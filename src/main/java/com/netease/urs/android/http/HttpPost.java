/*
 * A POST request that may carry a body. execute() writes the entity when one is set and sends no
 * body while it is null, which is its state until setHttpEntity is called.
 */
package com.netease.urs.android.http;

import java.net.MalformedURLException;

public class HttpPost extends HttpRequest {

    private HttpEntity entity;

    public HttpPost(String url) throws MalformedURLException {
        super(url);
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public HttpEntity getHttpEntity() {
        return entity;
    }

    public void setHttpEntity(HttpEntity entity) {
        this.entity = entity;
    }
}
