/*
 * Thin wrappers over android.util.Log under one tag; debug and error output appears only when a
 * NetDiagno instance exists and its config is in debug mode, while info output has no such gate.
 */
package com.netease.loginapi.util.network.diagno.impl;

import android.util.Log;

import com.netease.loginapi.util.network.diagno.NetDiagno;

public class LogUtils {

    private static final String LOG_TAG = "MAM_NetDiagnose";

    public static void logConsole(String msg) {
        if (NetDiagno.get() == null || !NetDiagno.get().getConfig().isDebug()) {
            return;
        }
        // Null messages are dropped, since exception messages passed in here may be null.
        if (msg == null) {
            return;
        }
        Log.d(LOG_TAG, msg);
    }

    public static void logInfo(String msg) {
        if (msg == null) {
            return;
        }
        Log.i(LOG_TAG, msg);
    }

    public static void logError(String msg) {
        if (NetDiagno.get() == null || !NetDiagno.get().getConfig().isDebug()) {
            return;
        }
        if (msg == null) {
            return;
        }
        Log.e(LOG_TAG, msg);
    }

}
