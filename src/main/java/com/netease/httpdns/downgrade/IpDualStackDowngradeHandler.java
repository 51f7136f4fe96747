/*
 * Dual-stack level that reports IP_DUAL_STACK. It heads the chain built for IP_DUAL_STACK, with
 * the IPv4 level after it; one instance is created lazily and shared.
 */
package com.netease.httpdns.downgrade;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.httpdns.module.IpEnvironment;

/**
 * 双栈网络下
 */
public class IpDualStackDowngradeHandler extends AbstractDowngradeHandler {

    public static final NLazy<IDowngradeHandler> handlerLazy = new NLazy<>(new NFunc0R<IDowngradeHandler>() {
        @Override
        public IDowngradeHandler call() {
            return new IpDualStackDowngradeHandler();
        }
    });

    @Override
    public IpEnvironment getUseIpType() {
        return IpEnvironment.IP_DUAL_STACK;
    }
}
