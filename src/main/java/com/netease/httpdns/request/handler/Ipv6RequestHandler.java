/*
 * Supplies the hosts this handler sends requests to: server discovery asks the server cache for a
 * URL, passing the task's used IPv6 list, and records the URL on the task. Discovery and domain
 * resolution both go through the shared internal request paths, with the resolve port picked by
 * scheme and a fixed Host header sent.
 */
package com.netease.httpdns.request.handler;

import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.DomainRequestTask;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.request.ServerRequestTask;

public class Ipv6RequestHandler extends AbstractRequestHandler {

    @Override
    protected String getServerDiscoveryHost(ServerRequestTask task) {
        String url = ServerCacheManager.getInstance().getRequestUrl(true, task.getUsedListIpv6());
        // Recording the URL on the task means a later call for the same task passes it back
        // through getUsedListIpv6.
        task.addUsedIpv6(url);
        return url;
    }

    @Override
    public DNSServer requestServerDiscovery(ServerRequestTask task) {
        return requestServerDiscoveryInternal(task);
    }

    @Override
    public NAHttpEntity requestDomainResolve(DomainRequestTask task) throws Exception {
        return requestDomainResolveInternal(task);
    }

    @Override
    protected void onHttpHijacking(boolean isIpv4) {
        // Hijacking is reported on only when flagged as IPv4; a false flag is dropped here.
        if (isIpv4) {
            HttpDnsRequestManager.getInstance().onHttpHijacking(true);
        }
    }

    @Override
    protected String getDomainResolveHost(boolean isHttp) {
        String ipv4Host = ServerCacheManager.getInstance().getRequestUrl(true);
        // Port 80 for plain HTTP and 443 otherwise, so a cached host "h" becomes "h:443" for
        // HTTPS.
        if (isHttp) {
            return ipv4Host + ":80";
        } else {
            return ipv4Host + ":443";
        }
    }

    @Override
    protected String getHostHeader() {
        return "resolver.example";
    }

}
