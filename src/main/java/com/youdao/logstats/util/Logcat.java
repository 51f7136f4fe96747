package com.youdao.logstats.util;

import android.util.Log;

/**
 * Debug log of the log tracker; quiet unless DEBUG is set.
 */
public class Logcat {
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DEBUG && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG && msg != null) {
            Log.e(tag, msg);
        }
    }
}
