/*
 * Process-wide singleton that owns the service keeper controller and three IPC helpers: server
 * results, domain results and locks. start() first tears down any previous state, then initializes
 * the controller with the listener and creates and registers the helpers. destroy() unregisters
 * the helpers and destroys the controller. The public notify, send, try and release methods
 * delegate only when the matching helper exists. Before start(), or after a failed start that
 * cleared the lock manager, they do nothing. The controller is created lazily from the application
 * context with a fixed scope id, and every helper registers through it.
 */
package com.netease.httpdns.ipc;

import com.netease.android.extension.ext.ObjectExt;
import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.servicekeeper.controller.IServiceKeeperController;
import com.netease.android.extension.servicekeeper.service.ipc.listener.OnIPCConnectListener;
import com.netease.android.extension.usage.NLazy;
import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.IPCDomainRequest;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.util.S;

public class ResultNotifyService {

    private static ResultNotifyService instance;

    private ServerResultNotifyManager serverResultNotifyManager;

    private DomainResultNotifyManager domainResultNotifyManager;

    private LockManager lockManager;

    /**
     * Static lazy holder: the controller is built on the first get(), whether that call comes from
     * start(), destroy() or a helper registering through getServiceKeeperController().
     */
    private static NLazy<HttpDnsServiceKeeperController> serviceKeeperControllerLazy =
            new NLazy<>(new NFunc0R<HttpDnsServiceKeeperController>() {
                @Override
                public HttpDnsServiceKeeperController call() {
                    return new HttpDnsServiceKeeperController(HttpDnsService.getInstance().getContext().getApplicationContext(), "SCOPE_UNIQUE_ID_HTTP_DNS_SDK");
                }
            });

    /**
     * Creates the instance lazily and takes the class lock only while it is still null.
     */
    public static ResultNotifyService getInstance() {
        if (instance == null) {
            synchronized (ResultNotifyService.class) {
                if (instance == null) {
                    instance = new ResultNotifyService();
                }
            }
        }
        return instance;
    }

    public void start(OnIPCConnectListener listener) {
        if (S.LOG.showLog()) {
            S.LOG.i("[ResultNotifyService]start");
        }
        //避免重复初始化
        destroy();

        HttpDnsServiceKeeperController serviceKeeperController = serviceKeeperControllerLazy.get();
        serviceKeeperController.setOnIPCConnectListener(listener);
        serviceKeeperController.initialize();

        // Each start creates fresh helpers; the ones from a previous start were unregistered by
        // destroy() above.
        serverResultNotifyManager = new ServerResultNotifyManager();
        domainResultNotifyManager = new DomainResultNotifyManager();
        lockManager = new LockManager();
        try {
            //注册服务
            serverResultNotifyManager.register();
            domainResultNotifyManager.register();
            lockManager.start();
        } catch (Exception e) {
            S.LOG.e("[ResultNotifyService]start error : " + e.getMessage());
            // Only the lock manager is cleared. The notify managers stay set even if their
            // registration failed, so notify calls still reach them, while try and release become
            // no-ops.
            lockManager = null;
        }
    }

    public void destroy() {
        // One try covers every step, so an exception from one unregister skips the later
        // unregisters and the controller destroy.
        try {
            if (serverResultNotifyManager != null) {
                serverResultNotifyManager.unregister();
            }
            if (domainResultNotifyManager != null) {
                domainResultNotifyManager.unregister();
            }
            if (lockManager != null) {
                lockManager.destroy();
            }
            // get() creates the controller if nothing has used it yet, and then destroys it.
            serviceKeeperControllerLazy.get().destroy();
        } catch (Exception e) {
            S.LOG.e("[ResultNotifyService]destroy error : " + e.getMessage());
        }
    }

    public IServiceKeeperController getServiceKeeperController() {
        return serviceKeeperControllerLazy.get();
    }

    public void notifyServerResult(DNSServer dnsServer) {
        // Both the manager and the argument must be non-null, so a null server or a call before
        // start() is ignored.
        if (ObjectExt.allNonNull(serverResultNotifyManager, dnsServer)) {
            serverResultNotifyManager.notifyServerAddress(dnsServer);
        }
    }

    public void notifyDomainResult(DomainInfo domainInfo) {
        if (ObjectExt.allNonNull(domainResultNotifyManager, domainInfo)) {
            domainResultNotifyManager.notifyDomainInfo(domainInfo);
        }
    }

    public void sendDomainRequest(IPCDomainRequest request) {
        if (ObjectExt.allNonNull(domainResultNotifyManager, request)) {
            domainResultNotifyManager.sendDomainRequest(request);
        }
    }

    /**
     * Without a lock manager neither callback runs, so a caller waiting on one of them gets no
     * answer.
     */
    public void tryServerRequest(int timeoutMillis, NFunc0 nFuncGetLock, NFunc0 nFuncNoGetLock) {
        if (lockManager != null) {
            lockManager.tryServerRequest(timeoutMillis, nFuncGetLock, nFuncNoGetLock);
        }
    }

    public void tryDomainRequest(String domain, int timeoutMillis, NFunc0 nFuncGetLock, NFunc0 nFuncNoGetLock) {
        if (lockManager != null) {
            lockManager.tryDomainRequest(domain, timeoutMillis, nFuncGetLock, nFuncNoGetLock);
        }
    }

    /**
     * Without a lock manager nothing is released, and the domain's recorded lock name stays in
     * LockManager's map.
     */
    public void release(String domain) {
        if (lockManager != null) {
            lockManager.release(domain);
        }
    }
}
