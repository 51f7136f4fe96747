/*
 * Queues tasks and runs them one after another on a shared cached thread pool. Each task is
 * wrapped so that it starts the next queued task when it finishes or throws. mActive is the task
 * currently handed to the pool; while it is non-null, new tasks only wait in the queue.
 */
package com.youdao.logstats.internet;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the upload tasks one at a time, in the order they were given, on a background thread.
 */
public class LogSerialExecutor implements Executor {
    /**
     * Static, so all executors share one pool, while each instance still runs only one of its own
     * tasks at a time.
     */
    private static final ExecutorService THREADS = Executors.newCachedThreadPool();
    private final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
    private Runnable mActive;

    @Override
    public synchronized void execute(final Runnable r) {
        mTasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } finally {
                    // Placed in finally, so a task that throws still hands on to the next and the
                    // queue does not stall.
                    scheduleNext();
                }
            }
        });
        // Only an idle executor starts the queue; otherwise the running task's finally block picks
        // this task up.
        if (mActive == null) {
            scheduleNext();
        }
    }

    protected synchronized void scheduleNext() {
        // When the queue is empty, mActive becomes null, which marks the executor idle for the
        // next execute call.
        if ((mActive = mTasks.poll()) != null) {
            THREADS.execute(mActive);
        }
    }
}
