/*
 * Sets up the shared request machinery when the instance launches. A four-thread pool feeds a
 * RequestDispatcher, which is registered as a proxy service. A default RequestContext is then
 * built on that dispatcher. URSCommonModule and URSCoreModule fetch the dispatcher through
 * ProxyHelper, so they depend on this registration having happened first. The crypto object is
 * built last, from the same context and config. On stop, the thread pool is shut down.
 */
package com.netease.urs;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.urs.ext.http.RequestDispatcher;
import com.netease.urs.model.URSConfig;
import com.netease.urs.utils.LogcatUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of an instance: the request dispatcher and its threads, the default request context, and
 * the crypto. When the crypto cannot be set up (its key files or native library are missing) the
 * failure is reported and the instance goes on without it.
 */
public class URSBaseModule extends AbstractSDKModule<URSConfig> {

    private ExecutorService executor;

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<URSConfig> chain) throws Exception {
        IServiceKeeperMaster master = chain.serviceKeeperMaster();
        URSConfig config = chain.config();
        // Kept in a field only so onSDKStop can shut the threads down.
        executor = Executors.newFixedThreadPool(4);
        RequestDispatcher dispatcher = new RequestDispatcher(executor, master);
        // Registration is what makes the dispatcher reachable from the other modules through the
        // master.
        master.register(new ProxyService<>(BasicSDKInstanceService.DISPATCHER_PROXY, dispatcher));
        RequestContext context = new RequestContext(dispatcher)
                .withInterceptor(new ResponseInterceptor(master))
                .withHost(config.getHost());
        // Installed as the default context, so code that goes through HttpExecutorHelper without
        // its own context uses this dispatcher and host.
        HttpExecutorHelper.setDefaultContext(context);
        try {
            ResponseDecryptor crypto = new RsaSm4Crypto(AbstractSDKInstance.APPLICATION_CONTEXT, context, master, config);
            master.register(new ProxyService<>(BasicSDKInstanceService.CRYPTO_PROXY, crypto));
        } catch (Throwable e) {
            LogcatUtils.e("[URSBaseModule]crypto init failed: " + e);
            ApiTracker.create().code(661012).exception(e).message("CRYPTO_INIT_FAILED").report(master);
        }
    }

    @Override
    public void onSDKStop(SDKLaunchMode launchMode, URSConfig config) throws Exception {
        super.onSDKStop(launchMode, config);
        // executor is null if launch never ran. shutdown takes no new tasks but lets those already
        // queued finish.
        if (executor != null) {
            executor.shutdown();
        }
    }
}
