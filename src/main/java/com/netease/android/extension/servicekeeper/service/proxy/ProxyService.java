package com.netease.android.extension.servicekeeper.service.proxy;

import com.netease.android.extension.servicekeeper.service.IServiceTick;

/**
 * Makes an object (the proxy) available to everyone holding the service keeper, under an id.
 */
public class ProxyService<T> implements IServiceTick {

    private final ProxyServiceUniqueId<? super T> uniqueId;
    private final T proxy;

    public ProxyService(ProxyServiceUniqueId<? super T> uniqueId, T proxy) {
        this.uniqueId = uniqueId;
        this.proxy = proxy;
    }

    public T getProxy() {
        return proxy;
    }

    @Override
    public Object getServiceUniqueId() {
        return uniqueId;
    }
}
