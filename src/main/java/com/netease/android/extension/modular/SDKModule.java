package com.netease.android.extension.modular;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

/**
 * One module of an SDK instance, configured by C. The instance launches its modules in the order
 * they were registered, then starts them; stop runs when the instance shuts down.
 */
public interface SDKModule<C> {

    void onSDKLaunch(SDKLaunchMode launchMode, Chain<C> chain) throws Exception;

    void onSDKStart(SDKLaunchMode launchMode, C config) throws Exception;

    void onSDKStop(SDKLaunchMode launchMode, C config) throws Exception;

    /**
     * What a module gets from its instance at launch.
     */
    interface Chain<C> {
        C config();

        IServiceKeeperMaster serviceKeeperMaster();
    }
}
