package com.netease.android.extension.servicekeeper.service.ipc.error;

/**
 * Thrown when a call needs the IPC server and no server is connected.
 */
public class SDKIPCServerNotConnectedException extends Exception {
    public SDKIPCServerNotConnectedException(String message) {
        super(message);
    }
}
