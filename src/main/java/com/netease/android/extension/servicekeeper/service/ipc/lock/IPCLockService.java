package com.netease.android.extension.servicekeeper.service.ipc.lock;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.func.NFuncB;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.ipc.error.SDKIPCServerNotConnectedException;

/**
 * Named locks shared by the processes of one app, held by the IPC server. Without a connected
 * server no lock can be taken.
 */
public class IPCLockService implements IServiceTick {

    private final String uniqueId;

    public IPCLockService(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Asks the server for the lock; the callback gets true when it was taken within the timeout.
     */
    public void tryLock(String lockName, int timeoutMillis, NFuncB callback) throws SDKIPCServerNotConnectedException {
        throw new SDKIPCServerNotConnectedException("IPC server not connected, lock: " + lockName);
    }

    /**
     * Releases the lock on the server; nothing is held without a server, so only the callback runs.
     */
    public void release(String lockName, NFunc0 callback) {
        if (callback != null) {
            callback.call();
        }
    }

    @Override
    public Object getServiceUniqueId() {
        return uniqueId;
    }
}
