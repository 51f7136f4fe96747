package com.netease.urs;

/**
 * One step of a request: it may change the request, hand it on with chain.proceed and change the
 * reply.
 */
public interface Interceptor2 {
    HttpResponse2 intercept(InterceptorChain2 chain) throws Exception;
}
