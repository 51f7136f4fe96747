/*
 * Runs a list of Interceptor2 steps one after another. proceed hands each step a new chain one
 * index further on, so a step may change the request it passes down or call proceed again.
 */
package com.netease.urs;

import com.netease.urs.ext.http.RequestBuilder2;

import java.util.List;

public class InterceptorChain implements InterceptorChain2 {

    private final List<Interceptor2> interceptors;
    private final int index;
    private final RequestBuilder2 request;

    public InterceptorChain(List<Interceptor2> interceptors, int index, RequestBuilder2 request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public RequestBuilder2 getRequest() {
        return request;
    }

    @Override
    public HttpResponse2 proceed(RequestBuilder2 request) throws Exception {
        // Reaching the end means every step handed on without sending. So the last interceptor
        // must produce the reply itself: with three steps, index 3 throws.
        if (index >= interceptors.size()) {
            throw new IllegalStateException("No interceptor sends the request");
        }
        return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, request));
    }
}
