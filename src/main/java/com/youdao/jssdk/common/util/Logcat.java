/*
 * Wraps android.util.Log at the debug, error, warning, info and verbose levels, and writes an
 * entry only when both tag and message are non-null and non-empty; otherwise the call does
 * nothing.
 */
package com.youdao.jssdk.common.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 支持SDK打印log的Logcat
 */
public class Logcat {

    public static void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }

    /**
     * Even when a Throwable is given, an empty msg suppresses the whole entry, so the stack trace
     * is not logged either.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.v(tag, msg);
        }
    }
}
