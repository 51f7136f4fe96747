/*
 * Dispatches each value synchronously on the sender's thread, in subscription order, tagged
 * IPCRoute.LOCAL; send and sendOrDispatch take the same path.
 */
package com.netease.android.extension.servicekeeper.service.ipc.observable;

import com.netease.android.extension.servicekeeper.service.ipc.observable.subscriber.IPCServiceSubscriber;
import com.netease.android.extension.servicekeeper.service.ipc.tx.IPCRoute;
import com.netease.android.extension.servicekeeper.service.observable.IObservableService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observable service shared by the processes of one app. A value is dispatched to the
 * subscribers registered in this process; no other process is attached here.
 */
public class IPCDefaultObservableService<T> implements IObservableService<T> {

    private final String uniqueId;
    /**
     * Copy-on-write, so a dispatch iterates a snapshot and a subscriber added during it gets
     * values from the next send.
     */
    private final List<IPCServiceSubscriber<T>> subscribers = new CopyOnWriteArrayList<>();

    public IPCDefaultObservableService(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void subscribe(IPCServiceSubscriber<T> subscriber) {
        // Null and a subscriber already present by equals are ignored, so each subscriber gets a
        // value once.
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void sendOrDispatch(T value) {
        for (IPCServiceSubscriber<T> subscriber : subscribers) {
            // An exception thrown by a subscriber leaves the loop, and later subscribers miss that
            // value.
            subscriber.onReceive(value, IPCRoute.LOCAL);
        }
    }

    @Override
    public void send(T value) {
        sendOrDispatch(value);
    }

    @Override
    public Object getServiceUniqueId() {
        return uniqueId;
    }
}
