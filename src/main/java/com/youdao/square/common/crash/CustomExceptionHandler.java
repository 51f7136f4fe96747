/*
 * Lets the app ignore one kind of uncaught exception and pass every other one to the handler that
 * was the default when this object was built. The constructor captures that previous default, so
 * the forwarding target is fixed at construction time. uncaughtException checks the thread name
 * and exception type, then either returns or delegates. writeToFile is a helper that saves text to
 * a file under localPath.
 */
package com.youdao.square.common.crash;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The handler that was the process default at construction time. Every exception that
     * uncaughtException does not swallow goes to it.
     */
    protected Thread.UncaughtExceptionHandler defaultUEH;
    protected Context context;
    /**
     * The directory that writeToFile joins with "/" and a file name. For example, "logs" and
     * "crash.txt" give "logs/crash.txt".
     */
    protected String localPath;

    public CustomExceptionHandler(Context context, String localPath) {
        this.context = context;
        this.localPath = localPath;
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Swallow finalizer watchdog timeouts instead of crashing the app
        if (thread.getName().equals("FinalizerWatchdogDaemon") && throwable instanceof TimeoutException) {
            return;
        }
        // Any other thread, or any other exception type on that thread, reaches the captured
        // handler unchanged. That handler decides what happens to the process.
        defaultUEH.uncaughtException(thread, throwable);
    }

    /**
     * Creates or overwrites the file rather than appending, and encodes content with the platform
     * default charset. A failure is only printed, so the caller gets no result to check. The
     * finally block closes the stream if it was opened but write or flush threw.
     */
    protected void writeToFile(String content, String path) {
        FileOutputStream trace = null;
        try {
            trace = new FileOutputStream(localPath + "/" + path);
            trace.write(content.getBytes());
            trace.flush();
            trace.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != trace) {
                try {
                    trace.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
