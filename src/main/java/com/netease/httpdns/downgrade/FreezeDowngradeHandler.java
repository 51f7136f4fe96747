/*
 * Final level that resetDowngradeHandler appends to each chain. It reports FAILED, which
 * DowngradeManager reads as frozen; one instance is created lazily and shared.
 */
package com.netease.httpdns.downgrade;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.httpdns.module.IpEnvironment;

public class FreezeDowngradeHandler extends AbstractDowngradeHandler {

    public static final NLazy<IDowngradeHandler> handlerLazy = new NLazy<>(new NFunc0R<IDowngradeHandler>() {
        @Override
        public IDowngradeHandler call() {
            return new FreezeDowngradeHandler();
        }
    });

    @Override
    public IpEnvironment getUseIpType() {
        return IpEnvironment.FAILED;
    }
}
