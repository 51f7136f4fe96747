// Stand-in for the maker's NOS upload SDK (com.netease.cloud.nos.android; never downloaded). The NOS cloud can't
// be had, so an upload is taken on a background thread and ends in onFailure with the reason; the
// saved upload contexts and the upload token are handled for real.
package com.netease.cloud.nos.android.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class WanAccelerator {
    static final String UNAVAILABLE = "NOS upload service is not available";

    /** Uploads over HTTPS; the callbacks arrive on the main thread. */
    public static UploadTaskExecutor putFileByHttps(Context context, File file, Object fileParam,
            String uploadContext, WanNOSObject nosObject, Callback callback) {
        return put(file, fileParam, uploadContext, callback, new Handler(Looper.getMainLooper()));
    }

    /** Uploads over HTTP; the callbacks arrive on the upload thread, so get() can wait for them. */
    public static UploadTaskExecutor putFileByHttp(Context context, File file, Object fileParam,
            String uploadContext, WanNOSObject nosObject, Callback callback) {
        return put(file, fileParam, uploadContext, callback, null);
    }

    private static UploadTaskExecutor put(final File file, final Object fileParam, final String uploadContext,
            final Callback callback, final Handler handler) {
        FutureTask<CallRet> task = new FutureTask<>(new Callable<CallRet>() {
            @Override
            public CallRet call() {
                String reason = file != null && file.isFile() ? UNAVAILABLE : "file not found: " + file;
                final CallRet ret = new CallRet(fileParam, uploadContext, 0, reason, null);
                Runnable report = new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(ret);
                    }
                };
                if (handler != null) {
                    handler.post(report);
                } else {
                    report.run();
                }
                return ret;
            }
        });
        new Thread(task, "nos-upload").start();
        return new UploadTaskExecutor(task);
    }
}
