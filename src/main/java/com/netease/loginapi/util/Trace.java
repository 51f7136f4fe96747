package com.netease.loginapi.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK log lines under the tag "URSdk".
 */
public final class Trace {

    private static final String TAG = "URSdk";

    private Trace() {
    }

    public static boolean isLogoutEnabled(int level, String tag) {
        return Log.isLoggable(tag == null ? TAG : tag, level);
    }

    /**
     * Formats the message with the args (the plain text when formatting fails) and logs it for the
     * class.
     */
    public static void p(Class<?> clazz, String format, Object... args) {
        String msg;
        try {
            msg = args == null || args.length == 0 ? format : String.format(format, args);
        } catch (Exception e) {
            msg = format;
        }
        Log.d(TAG, (clazz == null ? "" : "[" + clazz.getSimpleName() + "]") + msg);
    }

    /**
     * The throwable's class and message and its first stack frame.
     */
    public static String simpleStackTrace(Throwable t) {
        if (t == null) {
            return "";
        }
        StackTraceElement[] trace = t.getStackTrace();
        return t + (trace != null && trace.length > 0 ? " at " + trace[0] : "");
    }

    /**
     * The whole stack trace.
     */
    public static String strackTrace(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
