/*
 * IPv4 level that reports IPV4. It follows the dual-stack or IPv6 level and is the only non-freeze
 * level for IPV4; one instance is created lazily and shared.
 */
package com.netease.httpdns.downgrade;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.httpdns.module.IpEnvironment;

public class Ipv4DowngradeHandler extends AbstractDowngradeHandler {

    public static final NLazy<IDowngradeHandler> handlerLazy = new NLazy<>(new NFunc0R<IDowngradeHandler>() {
        @Override
        public IDowngradeHandler call() {
            return new Ipv4DowngradeHandler();
        }
    });

    @Override
    public IpEnvironment getUseIpType() {
        return IpEnvironment.IPV4;
    }
}
