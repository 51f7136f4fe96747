/*
 * Handles tasks a ThreadPoolExecutor refuses by reporting them through ApiTracker to the given
 * instance; the task itself is not run.
 */
package com.netease.urs;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A task the pool had no room for is dropped and reported.
 */
public class RejectedTaskHandler implements RejectedExecutionHandler {

    private final IServiceKeeperMaster master;

    public RejectedTaskHandler(IServiceKeeperMaster master) {
        this.master = master;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // NamedRunnable tasks are reported by their name, all others by toString().
        String name = r instanceof NamedRunnable ? ((NamedRunnable) r).getName() : r.toString();
        // Returning normally, without throwing, lets the submitting call go on as if the task had
        // been accepted.
        ApiTracker.create().code(660004).message("TASK_REJECTED:" + name).report(master);
    }
}
