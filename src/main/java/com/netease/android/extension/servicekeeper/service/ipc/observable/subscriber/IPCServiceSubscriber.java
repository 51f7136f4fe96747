package com.netease.android.extension.servicekeeper.service.ipc.observable.subscriber;

import com.netease.android.extension.servicekeeper.service.ipc.tx.IPCRoute;

/**
 * Receives the values sent on an observable service.
 */
public interface IPCServiceSubscriber<T> {
    void onReceive(T data, IPCRoute route);
}
