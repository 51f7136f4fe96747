/*
 * Publishes the app id on launch. It registers an observable IPC service for the id, builds a
 * request context on the dispatcher that URSBaseModule registered, and gives both to an
 * AppIdManager. The manager is registered as the app-id proxy for other modules to use. This
 * module keeps no state of its own after launch.
 */
package com.netease.urs;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.ipc.observable.IPCDefaultObservableService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.urs.model.URSConfig;

/**
 * The product's app id: its manager and the service that tells of its changes.
 */
public class URSCommonModule extends AbstractSDKModule<URSConfig> {

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<URSConfig> chain) throws Exception {
        IServiceKeeperMaster master = chain.serviceKeeperMaster();
        URSConfig config = chain.config();
        // Registered before the manager is built, so the service is already known to the master
        // when the manager receives it.
        IPCDefaultObservableService<String> appIdService = new IPCDefaultObservableService<>(BasicSDKInstanceService.APP_ID_SERVICE);
        master.register(appIdService);
        // Each module builds its own RequestContext with its own ResponseInterceptor, but all of
        // them share the one dispatcher fetched from the master.
        RequestContext context = new RequestContext(ProxyHelper.getRequestDispatcher(master))
                .withInterceptor(new ResponseInterceptor(master))
                .withHost(config.getHost());
        AppIdManager manager = new AppIdManager(AbstractSDKInstance.APPLICATION_CONTEXT, config, context, appIdService);
        master.register(new ProxyService<>(BasicSDKInstanceService.APP_ID_PROXY, manager));
    }
}
