/*
 * Holds the launch config and a ModuleHandle built from the application context and the config's
 * pUniqueId. It registers under the config proxy id so other modules can read both. Both fields
 * are set only in onPreModuleLaunch, so every getter returns null before launch.
 */
package com.netease.urs;

import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.modular.base.SDKConfigurationModule;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

/**
 * The instance's configuration, with the device facts that go with its requests and logs.
 */
public class URSConfigModule extends SDKConfigurationModule<URSConfig> {

    private URSConfig config;
    private ModuleHandle deviceInfo;

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<URSConfig> chain) throws Exception {
        config = chain.config();
        // Debug logging is switched on or off before anything else in this module logs.
        LogcatUtils.setDebug(config.isDebug());
        deviceInfo = new ModuleHandle(AbstractSDKInstance.APPLICATION_CONTEXT, config.getpUniqueId());
    }

    @Override
    protected ProxyServiceUniqueId<URSConfigModule> serviceUniqueId() {
        return BasicSDKInstanceService.CONFIG_PROXY;
    }

    public URSConfig getConfig() {
        return config;
    }

    /**
     * The options sent with the requests (user ip and other device facts).
     */
    public ModuleHandle getUrsOptions() {
        // This getter and getDeviceInfo return the same ModuleHandle instance, so a change made
        // through one is seen through the other.
        return deviceInfo;
    }

    public ModuleHandle getDeviceInfo() {
        return deviceInfo;
    }
}
