/*
 * Turns an asynchronous service binding into a blocking call. The binding callback puts the
 * delivered binder into a one-slot queue, and awaitBinder waits on that queue for up to the
 * timeout given at construction. awaitBinder may be called only once per instance.
 */
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * a single-use {@link android.content.ServiceConnection}
 */
public final class BinderWaiter implements ServiceConnection {
    /**
     * Holds at most one binder; put blocks while the slot is full.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public long timeoutMillis;
    public boolean bound = false;

    public BinderWaiter(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * @throws IllegalStateException when called more than once
     */
    public IBinder awaitBinder() throws InterruptedException {
        // The flag is set before waiting, so even a wait that timed out rules out a second call.
        if (bound) {
            throw new IllegalStateException();
        }

        bound = true;
        // Returns null if no binder arrives within timeoutMillis.
        return binderQueue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // If the binding thread is interrupted while putting, the binder is dropped and the
            // waiter times out.
            binderQueue.put(service);
        } catch (InterruptedException ignored) {}
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
