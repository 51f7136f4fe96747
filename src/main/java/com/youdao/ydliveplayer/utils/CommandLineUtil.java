/*
 * Runs a command through Runtime.exec and returns its standard output and standard error as two
 * strings. sync blocks the caller; async runs sync on a new thread and passes the result to a
 * listener.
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
        new Thread() {
            @Override
            public void run() {
                // The listener is called on this worker thread, not on the thread that called
                // async.
                String[] result = sync(code);
                listener.onCommandLineReturn(result);
            }
        }.start();
    }

    /**
     * 同步执行命令行，直接返回执行结果
     */
    public static String[] sync(String code) {
        // Index 0 holds stdout and index 1 holds stderr, with each line followed by a newline, so
        // output lines a and b give "a\nb\n". If exec or a read throws, the entries not yet filled
        // stay null.
        String[] result = new String[2];
        try {
            // 执行命令
            Process process = Runtime.getRuntime().exec(code);

            // 读取执行结果
            BufferedReader successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            BufferedReader failureReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line = "";
            String success = "";
            // success result
            while ((line = successReader.readLine()) != null) {
                success += line + "\n";
            }
            result[0] = success;
            // failure result
            String faliure = "";
            // Stderr is read only after stdout has reached end of stream.
            while ((line = failureReader.readLine()) != null) {
                faliure += line + "\n";
            }
            result[1] = faliure;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, e.getMessage());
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
