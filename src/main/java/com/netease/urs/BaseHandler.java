package com.netease.urs;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

/**
 * A part of the login module with its request context and the instance's services.
 */
public abstract class BaseHandler {

    protected final RequestContext context;
    protected final IServiceKeeperMaster serviceKeeperMaster;

    public BaseHandler(RequestContext context, IServiceKeeperMaster serviceKeeperMaster) {
        this.context = context;
        this.serviceKeeperMaster = serviceKeeperMaster;
    }

    public abstract void onInit();

    public abstract void onRelease();
}
