/*
 * Runs a command line through Runtime.exec and returns a two-slot array: slot 0 holds standard
 * output and slot 1 holds standard error, with each line ending in a newline. sync blocks the
 * caller. async runs sync on a new thread and passes the array to the listener on that background
 * thread. Inside sync, a helper thread reads standard error while the calling thread reads
 * standard output. The process therefore cannot stall on a full pipe that nobody is reading.
 */
package com.youdao.ydliveplayer.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 执行命令行的工具类
 */

public class CommandLineUtil {
    private static final String TAG = "CommandLineUtil";

    /**
     * 异步执行命令行
     */
    public static void async(final String code, final OnCommandLineReturnListener listener) {
        // The listener must not be null. It is called on this worker thread, not on the thread
        // that called async.
        new Thread() {
            @Override
            public void run() {
                String[] result = sync(code);
                listener.onCommandLineReturn(result);
            }
        }.start();
    }

    /**
     * 同步执行命令行，直接返回执行结果
     */
    public static String[] sync(String code) {
        // If an IOException interrupts the work, any slot not yet filled stays null, so callers
        // must check both slots.
        String[] result = new String[2];
        Process process = null;
        try {
            // 执行命令
            process = Runtime.getRuntime().exec(code);

            // 读取执行结果
            BufferedReader successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            final BufferedReader failureReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            final StringBuilder failureBuilder = new StringBuilder();
            // Standard error is read at the same time as standard output, because reading the two
            // streams one after the other could deadlock when the process fills the unread pipe.
            Thread failureThread = new Thread() {
                @Override
                public void run() {
                    String errorLine;
                    try {
                        while ((errorLine = failureReader.readLine()) != null) {
                            failureBuilder.append(errorLine).append("\n");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            failureReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            };
            failureThread.start();
            String line = "";
            String success = "";
            // success result
            while ((line = successReader.readLine()) != null) {
                success += line + "\n";
            }
            successReader.close();
            result[0] = success;
            // failure result
            try {
                // Joining makes sure the error text is complete and visible before it is read. If
                // the wait is interrupted, the interrupt flag is restored and whatever text has
                // been gathered so far is used.
                failureThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            synchronized (failureBuilder) {
                result[1] = failureBuilder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, e.getMessage());
        } finally {
            if (process != null) {
                // Runs on success and on failure, so the child process is always destroyed once
                // sync returns.
                process.destroy();
            }
        }
        if (result[1] != null) {
            Log.i(TAG, result[1]);
        }

        return result;
    }

    public static interface OnCommandLineReturnListener {
        public void onCommandLineReturn(String[] result);
    }
}
