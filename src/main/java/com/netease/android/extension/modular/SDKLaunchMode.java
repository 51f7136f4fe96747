package com.netease.android.extension.modular;

/**
 * How an SDK instance is launched: in the main process of the app, or in another one of its
 * processes.
 */
public enum SDKLaunchMode {
    MAIN_PROCESS,
    SUB_PROCESS
}
