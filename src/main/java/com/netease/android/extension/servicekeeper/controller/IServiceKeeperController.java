package com.netease.android.extension.servicekeeper.controller;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

/**
 * A service keeper with a life cycle.
 */
public interface IServiceKeeperController extends IServiceKeeperMaster {
    void initialize();

    void destroy();
}
