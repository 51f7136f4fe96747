package com.netease.android.extension.servicekeeper.service.observable;

import com.netease.android.extension.servicekeeper.service.IServiceTick;

/**
 * A service whose value is sent to its subscribers.
 */
public interface IObservableService<T> extends IServiceTick {
    void send(T value);
}
