/*
 * Holds the master only weakly, so an interceptor does not keep the SDK instance alive. getMaster
 * returns null once the master has been collected, and callers must check for that.
 */
package com.netease.urs;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

import java.lang.ref.WeakReference;

/**
 * An interceptor with access to the instance's services.
 */
public abstract class BaseInterceptor implements Interceptor2 {

    private final WeakReference<IServiceKeeperMaster> masterRef;

    protected BaseInterceptor(IServiceKeeperMaster master) {
        this.masterRef = new WeakReference<>(master);
    }

    protected IServiceKeeperMaster getMaster() {
        return masterRef.get();
    }
}
