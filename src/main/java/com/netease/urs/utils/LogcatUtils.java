package com.netease.urs.utils;

import android.util.Log;

import com.netease.android.extension.func.NFunc0R;

/**
 * Logcat lines of the account SDK; debug lines only in debug mode.
 */
public final class LogcatUtils {

    private static final String TAG = "URSSdk";
    private static volatile boolean debug;

    private LogcatUtils() {
    }

    public static void setDebug(boolean debug) {
        LogcatUtils.debug = debug;
    }

    /**
     * The message is built only when it is logged.
     */
    public static void d(NFunc0R<String> message) {
        if (debug) {
            Log.d(TAG, message.call());
        }
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
