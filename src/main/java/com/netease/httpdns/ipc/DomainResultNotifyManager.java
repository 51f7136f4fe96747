/*
 * Carries HTTP DNS domain state between processes over two observable IPC channels, both
 * registered with the shared controller from ResultNotifyService. A DomainInfo received on the
 * result channel is written into DomainCacheManager in the receiving process. A domain request
 * received on the request channel is acted on only in the UI process, which asks HttpDnsService
 * for those domains. register() creates both channels; until it runs, notifyDomainInfo and
 * sendDomainRequest do nothing because their fields are still null.
 */
package com.netease.httpdns.ipc;

import com.netease.android.extension.servicekeeper.service.ipc.observable.IPCDefaultObservableService;
import com.netease.android.extension.servicekeeper.service.ipc.observable.subscriber.IPCServiceSubscriber;
import com.netease.android.extension.servicekeeper.service.ipc.tx.IPCRoute;
import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.IPCDomainRequest;
import com.netease.httpdns.util.DeviceUtil;
import com.netease.httpdns.util.S;

public class DomainResultNotifyManager {

    /**
     * Result channel for DomainInfo, created in register() and null before it.
     */
    private IPCDefaultObservableService<DomainInfo> domainResultNotifyService;

    /**
     * Request channel for IPCDomainRequest, created in register() and null before it.
     */
    private IPCDefaultObservableService<IPCDomainRequest> domainRequestNotifyService;

    public void register() throws Exception {
        // Each call to register() builds new channel objects, so calling it again without
        // unregister() leaves the earlier ones registered with the controller.
        domainResultNotifyService = new IPCDefaultObservableService<>(S.Service.SUID_IPC_OBSERVABLE_DOMAINN_INFO);
        domainResultNotifyService.subscribe(new IPCServiceSubscriber<DomainInfo>() {
            @Override
            public void onReceive(DomainInfo data, IPCRoute tx) {
                if (S.LOG.showLog()) {
                    S.LOG.i("[DomainResultNotifyManager]domainResultNotifyService onReceive");
                }
                // Every received result is handed to the cache manager of this process, so all
                // subscribing processes store the same DomainInfo.
                DomainCacheManager.getInstance().setDomainCache(data);
            }
        });
        ResultNotifyService.getInstance().getServiceKeeperController().register(domainResultNotifyService);

        //注册域名请求发送服务
        domainRequestNotifyService = new IPCDefaultObservableService<>(S.Service.SUID_IPC_OBSERVABLE_DOMAIN_REQUEST);
        domainRequestNotifyService.subscribe(new IPCServiceSubscriber<IPCDomainRequest>() {
            @Override
            public void onReceive(IPCDomainRequest ipcDomainRequest, IPCRoute route) {
                // Non-UI processes drop the request, so only the UI process performs the lookup
                // for a broadcast request.
                if (!DeviceUtil.isUIProcess()) {
                    if (S.LOG.showLog()) {
                        S.LOG.i("[DomainResultNotifyManager]domainRequestNotifyService , not ui process");
                    }
                    return;
                }
                if (S.LOG.showLog()) {
                    S.LOG.i("[DomainResultNotifyManager]domainRequestNotifyService , receive on ui process");
                }
                if (ipcDomainRequest != null) {
                    // The callback argument is null, so this handler does nothing with the
                    // lookup's result.
                    HttpDnsService.getInstance().getDomainAvailableCache(ipcDomainRequest.getDomains(), null);
                }
            }
        });
        // If the first register() call throws, execution never reaches this line, so the request
        // channel stays unregistered.
        ResultNotifyService.getInstance().getServiceKeeperController().register(domainRequestNotifyService);
    }

    /**
     * Unregisters both the result channel and the request channel registered in register().
     */
    public void unregister() throws Exception {
        // The null checks let unregister() run safely before register() or after it failed part
        // way.
        if (domainResultNotifyService != null) {
            ResultNotifyService.getInstance().getServiceKeeperController().unregister(domainResultNotifyService);
        }
        if (domainRequestNotifyService != null) {
            ResultNotifyService.getInstance().getServiceKeeperController().unregister(domainRequestNotifyService);
        }
    }

    /**
     * Passes the info to the result channel when it exists; before register() the info is dropped
     * without error.
     */
    public void notifyDomainInfo(DomainInfo domainInfo) {
        if (domainResultNotifyService != null) {
            domainResultNotifyService.sendOrDispatch(domainInfo);
        }
    }

    public void sendDomainRequest(IPCDomainRequest request) {
        if (domainRequestNotifyService != null) {
            domainRequestNotifyService.sendOrDispatch(request);
        }
    }

    /**
     * Returns null until register() has run.
     */
    public IPCDefaultObservableService<DomainInfo> getDomainResultNotifyService() {
        return domainResultNotifyService;
    }
}
