package com.netease.urs;

import com.netease.urs.ext.http.RequestBuilder2;

/**
 * The rest of the interceptors from one step on.
 */
public interface InterceptorChain2 {
    RequestBuilder2 getRequest();

    HttpResponse2 proceed(RequestBuilder2 request) throws Exception;
}
