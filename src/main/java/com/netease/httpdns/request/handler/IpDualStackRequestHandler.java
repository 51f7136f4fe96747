/*
 * Request handler for dual-stack networks that takes server addresses from the server cache,
 * passing true as the cache's first argument. Discovery asks the cache for a host while passing
 * the IPv6 hosts this task has already used, and resolve URLs add port 80 or 443 to the cached
 * address. The Host header stays the fixed service name, and only hijacking over plain HTTP is
 * reported to the request manager.
 */
package com.netease.httpdns.request.handler;

import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.DomainRequestTask;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.request.ServerRequestTask;

/**
 * 双栈环境下域名处理器。
 * @see AbstractRequestHandler
 */
public class IpDualStackRequestHandler extends AbstractRequestHandler {

    @Override
    protected String getServerDiscoveryHost(ServerRequestTask serverRequestTask) {
        String host = ServerCacheManager.getInstance().getRequestUrl(true, serverRequestTask.getUsedListIpv6());
        // The host is recorded before the request is tried, so the next retry passes it back in
        // the used list.
        serverRequestTask.addUsedIpv6(host);
        return host;
    }

    @Override
    public DNSServer requestServerDiscovery(ServerRequestTask serverRequestTask) {
        return super.requestServerDiscoveryInternal(serverRequestTask);
    }

    @Override
    public NAHttpEntity requestDomainResolve(DomainRequestTask domainRequestTask)
            throws Exception {
        return super.requestDomainResolveInternal(domainRequestTask);
    }

    @Override
    protected void onHttpHijacking(boolean isHttp) {
        // An HTTPS hijack is left unreported here, and DNS errors stay with the base no-op hook.
        if (isHttp) {
            HttpDnsRequestManager.getInstance().onHttpHijacking(isHttp);
        }
    }

    @Override
    protected String getDomainResolveHost(boolean httpAddr) {
        return httpAddr ? ServerCacheManager.getInstance().getRequestUrl(true) + PORT_80 :
                ServerCacheManager.getInstance().getRequestUrl(true) + PORT_443;
    }

    @Override
    protected String getHostHeader() {
        return AbstractRequestHandler.HTTPDNS_HOST;
    }

}
