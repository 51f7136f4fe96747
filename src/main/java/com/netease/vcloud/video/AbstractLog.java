package com.netease.vcloud.video;

import android.util.Log;

/**
 * Log front of the video module: the host SDK hands in its logger through init, and every line
 * of the module goes there; before init, lines go to logcat.
 */
public final class AbstractLog {

    /**
     * The logger a host SDK implements to receive the module's lines.
     */
    public interface VcloudLog {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable e);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);

        void w(String tag, String msg, Throwable throwable);
    }

    private static volatile VcloudLog sLog;

    private AbstractLog() {
    }

    public static void init(VcloudLog log) {
        sLog = log;
    }

    public static void i(String tag, String msg) {
        VcloudLog log = sLog;
        if (log != null) {
            log.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        VcloudLog log = sLog;
        if (log != null) {
            log.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        VcloudLog log = sLog;
        if (log != null) {
            log.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
