/*
 * Request handler that reaches the HttpDNS service by name rather than by a discovered server
 * address. The name defaults to the shared service host and is replaced at construction by a
 * non-empty custom host from the options. Server discovery sends no request here. Resolution
 * reuses the base flow, and DNS errors and hijacking over either scheme are passed to the request
 * manager.
 */
package com.netease.httpdns.request.handler;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.DomainRequestTask;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.request.ServerRequestTask;
import com.netease.httpdns.util.NetworkUtil;

/**
 * 通过 HttpDNS 服务域名发起请求的 handler。
 *
 * @see AbstractRequestHandler
 * @see Ipv4RequestHandler
 * @see IpDualStackRequestHandler
 */
public class DomainRequestHandler extends AbstractRequestHandler {

    private static final String TAG = "DomainRequestTask";

    private String host = AbstractRequestHandler.HTTPDNS_HOST;

    /**
     * Options are read only here, so a custom host set later does not change a handler that
     * already exists.
     */
    public DomainRequestHandler() {
        DnsOptions dnsOptions = HttpDnsService.getInstance().getOptions();
        if (dnsOptions != null && !TextUtils.isEmpty(dnsOptions.getCustomHttpDnsHost())) {
            host = dnsOptions.getCustomHttpDnsHost();
        }
    }

    @Override
    public DNSServer requestServerDiscovery(ServerRequestTask serverRequestTask) {
        // Builds a server record with an empty response and makes no network call.
        return new DNSServer(NetworkUtil.getNetworkType(), "", serverRequestTask.getNetworkEnvironment(),
                serverRequestTask.getUseIpType());
    }

    @Override
    public NAHttpEntity requestDomainResolve(DomainRequestTask domainRequestTask) throws Exception {
        return super.requestDomainResolveInternal(domainRequestTask);
    }

    @Override
    protected void onDnsError() {
        HttpDnsRequestManager.getInstance().onDnsError();
    }

    @Override
    protected void onHttpHijacking(boolean isHttp) {
        HttpDnsRequestManager.getInstance().onHttpHijacking(isHttp);
    }

    @Override
    protected String getHostHeader() {
        return this.host;
    }

    @Override
    protected String getDomainResolveHost(boolean httpAddr) {
        // The same host serves both schemes with no port suffix, so the URL uses the scheme's
        // default port.
        return this.host;
    }

    @Override
    protected String getServerDiscoveryHost(ServerRequestTask serverRequestTask) {
        return null;
    }
}
