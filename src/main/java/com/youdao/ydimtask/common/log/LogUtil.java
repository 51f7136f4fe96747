package com.youdao.ydimtask.common.log;

import android.util.Log;

import com.youdao.ydimtask.common.log.sdk.wrapper.NimLog;

/**
 * The module's log: goes to the file log once NimLog has been initialised, and to logcat until then.
 */
public class LogUtil extends NimLog {

    public static void d(String tag, String message) {
        if (getLog() != null) {
            NimLog.d(tag, message);
        } else {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (getLog() != null) {
            NimLog.i(tag, message);
        } else {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (getLog() != null) {
            NimLog.e(tag, message);
        } else {
            Log.e(tag, String.valueOf(message));
        }
    }
}
