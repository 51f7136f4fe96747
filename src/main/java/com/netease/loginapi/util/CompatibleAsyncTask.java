/*
 * Runs one piece of background work per task object and returns its result on the main thread.
 * executeOnExecutor is the single entry point: it marks the task started, calls onPreExecute on
 * the calling thread, then queues a job that runs doInBackground on the given executor. That job
 * posts a second job to the main looper, which calls onCancelled or onPostExecute depending on the
 * cancelled flag at that moment. execute() goes through a single-thread executor, so tasks started
 * that way run one after another in the order they were submitted.
 */
package com.netease.loginapi.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work with main-thread callbacks, the same on every Android version: onPreExecute on
 * the caller, doInBackground on a worker (one at a time through execute(), in parallel through
 * THREAD_POOL_EXECUTOR), then onPostExecute (or onCancelled) on the main thread.
 */
public abstract class CompatibleAsyncTask<Params, Progress, Result> {

    /**
     * A cached pool creates threads as needed, so tasks given to it start at once and run side by
     * side.
     */
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * One worker thread with a queue, so execute() calls run strictly in submission order.
     */
    private static final ExecutorService SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so jobs posted from any worker thread run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Volatile because cancel() may run on any thread while the main-thread job reads the flag.
     */
    private volatile boolean cancelled;
    /**
     * Only read and written inside the synchronized executeOnExecutor, which guards it.
     */
    private boolean started;

    @SafeVarargs
    public final CompatibleAsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    @SafeVarargs
    public final synchronized CompatibleAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        // A second start of the same instance throws, so each task object runs at most once.
        if (started) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        started = true;
        onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read only after doInBackground has returned, so cancelling mid-work
                        // still lets the background work finish; only the choice of callback
                        // changes.
                        if (cancelled) {
                            onCancelled();
                        } else {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    public boolean cancel() {
        cancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    protected void onPreExecute() {
    }

    @SuppressWarnings("unchecked")
    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }
}
