/*
 * Before the module launches, registers a proxy service with the chain's service keeper. The
 * service sits under the device id proxy key and wraps a DeviceIdManager built on the application
 * context from AbstractSDKInstance, so other code reaches it through that key.
 */
package com.netease.urs;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.urs.model.URSConfig;

/**
 * The SDK's device id.
 */
public class URSSupportModule extends AbstractSDKModule<URSConfig> {

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<URSConfig> chain) throws Exception {
        chain.serviceKeeperMaster().register(new ProxyService<>(BasicSDKInstanceService.DEVICE_ID_PROXY,
                new DeviceIdManager(AbstractSDKInstance.APPLICATION_CONTEXT)));
    }
}
