/*
 * Each link is immutable and stands at one position. proceed calls the handler at index with a new
 * link for index + 1. Past the last handler, the object is cast unchecked to R and returned as the
 * result.
 */
package com.netease.httpdns.request.filter.chainhandler;

import java.util.List;

/**
 * The chain at one handler; past the last handler the object itself is the result.
 */
public class RealHandlerChain<T, R> implements IChainHandler.Chain<T, R> {

    private final List<IChainHandler<T, R>> handlers;
    private final int index;
    private final T obj;

    public RealHandlerChain(List<IChainHandler<T, R>> handlers, int index, T obj) {
        this.handlers = handlers;
        this.index = index;
        this.obj = obj;
    }

    @Override
    public T handlerObj() {
        return obj;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R proceed(T obj) throws Exception {
        // Example with two handlers: index 0 runs handler 0, whose proceed runs handler 1 at index
        // 1, whose proceed reaches index 2 == size and returns the object. A null list returns the
        // object at once.
        if (handlers == null || index >= handlers.size()) {
            return (R) obj;
        }
        RealHandlerChain<T, R> next = new RealHandlerChain<>(handlers, index + 1, obj);
        return handlers.get(index).handler(next);
    }
}
