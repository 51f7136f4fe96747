/*
 * IPv6 level that reports IPV6. It heads the chain built for IPV6, with the IPv4 level after it;
 * one instance is created lazily on first get and shared.
 */
package com.netease.httpdns.downgrade;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.httpdns.module.IpEnvironment;

public class Ipv6DowngradeHandler extends AbstractDowngradeHandler {

    public static final NLazy<IDowngradeHandler> handlerLazy = new NLazy<>(new NFunc0R<IDowngradeHandler>() {
        @Override
        public IDowngradeHandler call() {
            return new Ipv6DowngradeHandler();
        }
    });

    @Override
    public IpEnvironment getUseIpType() {
        return IpEnvironment.IPV6;
    }
}
