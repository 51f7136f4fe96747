/*
 * Provides cross-process locks through an IPCLockService so that only one process runs the server
 * request, and only one process runs a domain request per domain and network type. Lock names are
 * built from the app package name plus a suffix. Domain lock names also include the current
 * network type, so the same domain gets a separate lock on each network type. tryDomainRequest
 * records the name it used, and release frees that recorded name. start() must run first, because
 * the try methods call the lock service it creates. If the IPC server is not connected, the
 * get-lock callback runs anyway, so the work goes ahead without coordination.
 */
package com.netease.httpdns.ipc;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.func.NFuncB;
import com.netease.android.extension.servicekeeper.service.ipc.error.SDKIPCServerNotConnectedException;
import com.netease.android.extension.servicekeeper.service.ipc.lock.IPCLockService;
import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.util.NetworkUtil;
import com.netease.httpdns.util.S;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务器域名请求锁，全局锁，全局只允许请求一次
 * 域名请求锁，同一个域名、同一个网络连接一次，不同网络单独请求
 */
public class LockManager {

    private static final String TAG = "LockManager";

    private IPCLockService lockService;

    /**
     * Maps each domain to the last domain lock name built for it. The concurrent map lets try and
     * release run on different threads.
     */
    private final Map<String, String> domainLockNames = new ConcurrentHashMap<>();

    public void start() throws Exception {
        lockService = new IPCLockService(S.Service.SUID_IPC_LOCK_HTTP_DNS);
        ResultNotifyService.getInstance().getServiceKeeperController().register(lockService);
    }

    public void destroy() throws Exception {
        if (lockService != null) {
            ResultNotifyService.getInstance().getServiceKeeperController().unregister(lockService);
        }
    }

    public void tryServerRequest(int timeout, NFunc0 onGetLock, NFunc0 onNotGetLock) {
        // For package com.example.app the name is com.example.app.SERVER_LOCK, which is the same
        // in every process of that app.
        final String name = HttpDnsService.getInstance().getContext().getPackageName() + ".SERVER_LOCK";
        if (S.LOG.showLog()) {
            S.LOG.i("[LockManager]tryServerRequest lock name :" + name + ", timeoutMillis:" + timeout);
        }
        tryLockAutoRelease(timeout, onGetLock, onNotGetLock, name);
    }

    public void tryDomainRequest(String domain, int timeout, NFunc0 onGetLock, NFunc0 onNotGetLock) {
        String networkInfo = NetworkUtil.getNetworkType();
        // The name is the package, then ".DOMAIN_LOCK.", then the network type, then "-" and the
        // domain. A network change therefore yields a different lock for the same domain.
        final String name = HttpDnsService.getInstance().getContext().getPackageName() + ".DOMAIN_LOCK." + networkInfo + "-" + domain;
        // A second try for the same domain overwrites the recorded name, so release frees only the
        // latest one.
        domainLockNames.put(domain, name);
        tryLockAutoRelease(timeout, onGetLock, onNotGetLock, name);
    }

    /**
     * The name recorded by tryDomainRequest is released, even if the network changed since; it is
     * rebuilt from the current network type only when none was recorded.
     */
    public void release(String domain) {
        // Removing the entry means a second release for the same domain falls back to a name
        // rebuilt from the current network type.
        String recordedName = domainLockNames.remove(domain);
        String networkInfo = NetworkUtil.getNetworkType();
        final String currentNetworkTypeDomainLockName = recordedName != null ? recordedName : HttpDnsService.getInstance().getContext().getPackageName() + ".DOMAIN_LOCK." + networkInfo + "-" + domain;
        // If start() never ran, release does nothing; the recorded name has already been removed
        // by then.
        if (lockService != null) {
            lockService.release(currentNetworkTypeDomainLockName, new NFunc0() {
                @Override
                public void call() {
                    if (S.LOG.showLog()) {
                        S.LOG.w("[LockManager]release, lock : " + currentNetworkTypeDomainLockName);
                    }
                }
            });
        }
    }

    /**
     * The lock service answers asynchronously with a boolean, and exactly one of the two callbacks
     * runs for that answer.
     */
    private void tryLockAutoRelease(final int timeout, final NFunc0 nFuncGetLock, final NFunc0 nFuncNoGetLock, final String lockKey) {
        try {
            lockService.tryLock(lockKey, timeout, new NFuncB() {
                @Override
                public void call(boolean b) {
                    if (b) {
                        if (S.LOG.showLog()) {
                            S.LOG.w("[LockManager]tryLockAutoRelease, get lock");
                        }
                        nFuncGetLock.call();
                    } else {
                        if (S.LOG.showLog()) {
                            S.LOG.w("[LockManager]tryLockAutoRelease, lock missed");
                        }
                        nFuncNoGetLock.call();
                    }
                }
            });
        } catch (SDKIPCServerNotConnectedException e) {
            if (S.LOG.showLog()) {
                S.LOG.i("[LockManager]release error : " + e.getMessage());
            }
            nFuncGetLock.call();
        }
    }
}
