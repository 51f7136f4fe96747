package com.netease.httpdns.request.filter.chainhandler;

import java.util.List;

/**
 * Runs its chain handlers in the order they were added.
 */
public interface ICompositeHandler<T, R> {

    R handler(T obj) throws Exception;

    void addChainHandler(IChainHandler<T, R> handler);

    List<IChainHandler<T, R>> getChainHandlers();
}
