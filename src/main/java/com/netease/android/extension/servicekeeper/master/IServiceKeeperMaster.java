package com.netease.android.extension.servicekeeper.master;

import com.netease.android.extension.servicekeeper.error.SDKServiceKeeperException;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;

/**
 * Registry of the services of one SDK instance.
 */
public interface IServiceKeeperMaster {

    <S extends IServiceTick> S register(S service) throws SDKServiceKeeperException;

    void unregister(IServiceTick service);

    /**
     * The proxy registered under the id, or null.
     */
    <T> T obtainProxyOrNull(ProxyServiceUniqueId<?> uniqueId);

    /**
     * The service registered under the id, or null.
     */
    <S extends IServiceTick> S obtainServiceOrNull(Object uniqueId);
}
