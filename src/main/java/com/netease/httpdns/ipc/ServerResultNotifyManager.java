/*
 * Registers one observable IPC service for DNSServer values on the shared controller and
 * subscribes to it. notifyServerAddress publishes a server through it. Each received server is
 * saved in ServerCacheManager, and HttpDnsRequestManager is told of a successful server request
 * only when the save returns true. register must run before notifyServerAddress, which does
 * nothing while the service is null.
 */
package com.netease.httpdns.ipc;

import com.netease.android.extension.servicekeeper.service.ipc.observable.IPCDefaultObservableService;
import com.netease.android.extension.servicekeeper.service.ipc.observable.subscriber.IPCServiceSubscriber;
import com.netease.android.extension.servicekeeper.service.ipc.tx.IPCRoute;
import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.util.S;

public class ServerResultNotifyManager {

    /**
     * Created in register; null until then, which turns notifyServerAddress and unregister into
     * no-ops.
     */
    private IPCDefaultObservableService<DNSServer> serverResultNotifyService;

    public void register() throws Exception {
        serverResultNotifyService = new IPCDefaultObservableService<>(S.Service.SUID_IPC_OBSERVABLE_SERVER_ADDRESS);
        serverResultNotifyService.subscribe(new IPCServiceSubscriber<DNSServer>() {
            @Override
            public void onReceive(DNSServer dnsServer, IPCRoute tx) {
                if (S.LOG.showLog()) {
                    S.LOG.i("[ServerResultNotifyManager]onReceive");
                }
                // The received server is passed on as it arrived, with no null check in this
                // class.
                handleServerResult(dnsServer);
            }
        });
        ResultNotifyService.getInstance().getServiceKeeperController().register(serverResultNotifyService);
    }

    private void handleServerResult(DNSServer server) {
        // saveDnsServer reports through its return value whether the cache changed. When it
        // returns false, the received server triggers nothing further.
        boolean refresh = ServerCacheManager.getInstance().saveDnsServer(server);
        if (refresh) {
            //重置任务
            HttpDnsRequestManager.getInstance().onServerRequestSuccess();
        }
    }

    public void unregister() throws Exception {
        if (serverResultNotifyService != null) {
            ResultNotifyService.getInstance().getServiceKeeperController().unregister(serverResultNotifyService);
        }
    }

    /**
     * Publishes through the service, so this class's subscriber handles the server the same way
     * handleServerResult does.
     */
    public void notifyServerAddress(DNSServer dnsServer) {
        if (serverResultNotifyService != null) {
            serverResultNotifyService.sendOrDispatch(dnsServer);
        }
    }

    public IPCDefaultObservableService<DNSServer> getServerResultNotifyService() {
        return serverResultNotifyService;
    }
}
