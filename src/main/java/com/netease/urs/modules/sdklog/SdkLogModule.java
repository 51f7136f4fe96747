/*
 * Plugs error logging into the SDK module lifecycle and registers it as the log service.
 * onPreModuleLaunch builds the request context and the SdkLogManager, onSDKStart opens storage and
 * starts scheduling, and onSDKStop closes them. writeLog and uploadImmediately forward to the
 * manager, and any call made before the manager exists is ignored.
 */
package com.netease.urs.modules.sdklog;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.urs.ext.http.RequestDispatcher;
import com.netease.urs.RequestContext;
import com.netease.urs.BasicSDKInstanceService;
import com.netease.urs.LogSink;
import com.netease.urs.model.URSConfig;
import com.netease.urs.ProxyHelper;
import com.netease.urs.ResponseInterceptor;
import com.netease.urs.RejectedTaskHandler;
import com.netease.urs.utils.LogcatUtils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SdkLogModule extends AbstractSDKModule<URSConfig> implements LogSink {
    private SdkLogManager logManager;

    @Override
    public void onSDKStart(SDKLaunchMode mode, URSConfig config) throws Exception {
        super.onSDKStart(mode, config);
        // Nothing starts unless onPreModuleLaunch has already built the manager.
        if (logManager != null) logManager.start();
    }

    @Override
    public void onSDKStop(SDKLaunchMode mode, URSConfig config) throws Exception {
        super.onSDKStop(mode, config);
        if (logManager != null) logManager.stop();
    }

    @Override
    protected void onPreModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<URSConfig> chain) throws Exception {
        super.onPreModuleLaunch(launchMode, chain);
        LogcatUtils.i("SDKLogModule onPreModuleLaunch");
        IServiceKeeperMaster m = getServiceKeeperMaster();
        RequestDispatcher dispatcher = ProxyHelper.getRequestDispatcher(m);
        ThreadFactory thdFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "urs_error_log_upload");
            }
        };
        // No core threads, at most 64 threads, and idle threads end after 30 seconds. The
        // SynchronousQueue holds no tasks, so each upload runs on an idle or new thread, and a
        // task arriving while 64 are busy goes to RejectedTaskHandler.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0,
                64,
                30L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                thdFactory,
                new RejectedTaskHandler(m));
        // Upload responses pass through ResponseInterceptor, and requests run on the executor
        // above.
        RequestContext rc = new RequestContext(dispatcher)
                .withInterceptor(new ResponseInterceptor(m))
                .withExecutor(executor);
        // The product id comes from the launch config. It is passed to the database helper, names
        // the handler thread and begins each session id.
        logManager = new SdkLogManager(rc, m, chain.config().getProductId());
    }

    @Override
    protected ProxyServiceUniqueId<LogSink> serviceUniqueId() {
        return BasicSDKInstanceService.SDK_LOG_SERVICE;
    }

    @Override
    public void uploadImmediately() {
        if (logManager != null) logManager.uploadImmediately();
    }

    @Override
    public void writeLog(ErrorLogInfo info) {
        if (logManager != null) logManager.writeLog(info);
    }
}
