// Stand-in for the maker's NOS upload SDK (com.netease.cloud.nos.android; never downloaded). The NOS cloud can't
// be had, so an upload is taken on a background thread and ends in onFailure with the reason; the
// saved upload contexts and the upload token are handled for real.
package com.netease.cloud.nos.android.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** One upload in flight: its result can be waited for, and it can be cancelled. */
public class UploadTaskExecutor {
    private final FutureTask<CallRet> task;
    private volatile boolean upCancelled;

    UploadTaskExecutor(FutureTask<CallRet> task) {
        this.task = task;
    }

    /** Waits for the upload to end and gives its result. */
    public CallRet get() throws InterruptedException, ExecutionException {
        try {
            return task.get();
        } catch (CancellationException e) {
            throw new ExecutionException(e);
        }
    }

    public void cancel() {
        upCancelled = true;
        task.cancel(true);
    }

    public boolean isUpCancelled() {
        return upCancelled;
    }
}
