package com.netease.android.extension.servicekeeper.service.ipc.listener;

/**
 * IPC life cycle: attached to the local keeper, connected to the IPC server, and the reverse.
 */
public interface OnIPCConnectListener {
    void onIPCConnected();

    void onIPCAttached();

    void onIPCDetached();

    void onIPCDisconnected();
}
