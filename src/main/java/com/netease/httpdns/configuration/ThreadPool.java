/*
 * Runs SDK work on one shared cached pool that starts threads as tasks need them and reuses idle
 * ones; every thread is a daemon named httpdns-pool, so the pool does not keep the JVM alive.
 */
package com.netease.httpdns.configuration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background threads of the HttpDNS SDK.
 */
public final class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "httpdns-pool");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPool() {
    }

    public static Future<?> submit(Runnable runnable) {
        return EXECUTOR.submit(runnable);
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
