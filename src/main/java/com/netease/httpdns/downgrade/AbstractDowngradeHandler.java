/*
 * Applying a level pushes that handler's IP type into the shared request manager singleton.
 */
package com.netease.httpdns.downgrade;

import com.netease.httpdns.request.HttpDnsRequestManager;

public abstract class AbstractDowngradeHandler implements IDowngradeHandler {

    @Override
    public final void onDowngrade() {
        HttpDnsRequestManager.getInstance().setUseIpType(getUseIpType());
    }
}
