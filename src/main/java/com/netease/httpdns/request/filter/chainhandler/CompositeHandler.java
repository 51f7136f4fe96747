/*
 * Runs an ordered list of chain handlers over one input by starting a chain at the first handler
 * and returning what that chain yields.
 */
package com.netease.httpdns.request.filter.chainhandler;

import java.util.ArrayList;
import java.util.List;

/***
 * 组合处理器
 *
 * @param <T> 原始数据
 * @param <R> 处理后结果
 *
 * @see ICompositeHandler
 */
public class CompositeHandler<T, R> implements ICompositeHandler<T, R> {

    private final List<IChainHandler<T, R>> filterHandlerList;

    public CompositeHandler() {
        this.filterHandlerList = new ArrayList<>();
    }

    @Override
    public R handler(T obj) throws Exception {
        IChainHandler.Chain<T, R> request = new RealHandlerChain<>(filterHandlerList, 0, obj);
        return request.proceed(obj);
    }

    @Override
    public void addChainHandler(IChainHandler<T, R> handler) {
        filterHandlerList.add(handler);
    }

    @Override
    public List<IChainHandler<T, R>> getChainHandlers() {
        // The backing list itself is returned, so changes made through it affect every later run.
        return filterHandlerList;
    }
}
