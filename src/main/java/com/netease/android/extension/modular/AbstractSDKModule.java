package com.netease.android.extension.modular;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;

/**
 * Base module: keeps the instance's service keeper and, after onPreModuleLaunch, registers
 * itself as a proxy service under serviceUniqueId() when that is not null.
 */
public abstract class AbstractSDKModule<C> implements SDKModule<C> {

    private IServiceKeeperMaster serviceKeeperMaster;
    private ProxyService<?> proxyService;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final void onSDKLaunch(SDKLaunchMode launchMode, Chain<C> chain) throws Exception {
        serviceKeeperMaster = chain.serviceKeeperMaster();
        onPreModuleLaunch(launchMode, chain);
        ProxyServiceUniqueId<?> uniqueId = serviceUniqueId();
        if (uniqueId != null) {
            proxyService = serviceKeeperMaster.register(new ProxyService((ProxyServiceUniqueId) uniqueId, this));
        }
    }

    @Override
    public void onSDKStart(SDKLaunchMode launchMode, C config) throws Exception {
    }

    @Override
    public void onSDKStop(SDKLaunchMode launchMode, C config) throws Exception {
        if (proxyService != null) {
            serviceKeeperMaster.unregister(proxyService);
            proxyService = null;
        }
    }

    protected void onPreModuleLaunch(SDKLaunchMode launchMode, Chain<C> chain) throws Exception {
    }

    /**
     * Id under which this module is registered as a proxy; null registers nothing.
     */
    protected ProxyServiceUniqueId<?> serviceUniqueId() {
        return null;
    }

    public IServiceKeeperMaster getServiceKeeperMaster() {
        return serviceKeeperMaster;
    }
}
