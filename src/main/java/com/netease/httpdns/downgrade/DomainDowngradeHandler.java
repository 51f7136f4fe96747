/*
 * Downgrade level that reports the DOMAIN type; one instance is created lazily on the first get of
 * handlerLazy and then shared by every chain that uses it.
 */
package com.netease.httpdns.downgrade;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.httpdns.module.IpEnvironment;

public class DomainDowngradeHandler extends AbstractDowngradeHandler {

    public static final NLazy<IDowngradeHandler> handlerLazy = new NLazy<>(new NFunc0R<IDowngradeHandler>() {
        @Override
        public IDowngradeHandler call() {
            return new DomainDowngradeHandler();
        }
    });

    @Override
    public IpEnvironment getUseIpType() {
        return IpEnvironment.DOMAIN;
    }
}
