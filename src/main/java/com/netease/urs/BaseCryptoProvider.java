package com.netease.urs;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

/**
 * A part of the SDK that sends requests through the instance's request context; started and
 * stopped with the SDK.
 */
public abstract class BaseCryptoProvider {

    protected final RequestContext requestContext;
    protected final IServiceKeeperMaster serviceKeeperMaster;

    protected BaseCryptoProvider(RequestContext requestContext, IServiceKeeperMaster serviceKeeperMaster) {
        this.requestContext = requestContext;
        this.serviceKeeperMaster = serviceKeeperMaster;
    }

    public void start() {
        onStart();
    }

    public void stop() {
        onStop();
    }

    protected void onStart() {
    }

    protected void onStop() {
    }
}
