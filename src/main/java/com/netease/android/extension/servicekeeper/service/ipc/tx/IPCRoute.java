package com.netease.android.extension.servicekeeper.service.ipc.tx;

/**
 * Where a value delivered to a subscriber came from.
 */
public final class IPCRoute {

    /**
     * A value dispatched inside the sending process.
     */
    public static final IPCRoute LOCAL = new IPCRoute();

    private IPCRoute() {
    }
}
