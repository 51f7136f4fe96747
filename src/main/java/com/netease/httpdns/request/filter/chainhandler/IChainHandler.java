package com.netease.httpdns.request.filter.chainhandler;

/**
 * One step of a handler chain: it may change the object and hand it on with chain.proceed, or
 * stop the chain by returning its own result.
 */
public interface IChainHandler<T, R> {

    R handler(Chain<T, R> chain) throws Exception;

    interface Chain<T, R> {
        T handlerObj();

        R proceed(T obj) throws Exception;
    }
}
