/*
 * Passes the binder from a bound-service callback to the thread that waits for it.
 * onServiceConnected hands the binder to a shared worker pool, which offers it to a one-slot
 * queue. takeBinder may be called once per instance and waits on that queue.
 */
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BinderConnection implements ServiceConnection {
    /**
     * Runs up to three threads, and idle ones exit after 60 seconds; once 2048 tasks are queued,
     * DiscardPolicy silently drops new ones.
     */
    public static final ThreadPoolExecutor workerExecutor = new ThreadPoolExecutor(0, 3, 60,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(2048), new ThreadPoolExecutor.DiscardPolicy());
    public boolean bound = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public IBinder takeBinder() throws InterruptedException {
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        // Waits at most 5000 ms and returns null on timeout; the bound flag set above makes a
        // second call throw.
        return binderQueue.poll(5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        workerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    binderQueue.offer(service);
                } catch (Throwable e) {
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
