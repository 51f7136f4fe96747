/*
 * Writes diagnosis messages to logcat at debug level; a null message is logged as the text "null".
 */
package com.netease.loginapi.util.network;

import android.util.Log;

public final class MamLog {

    private MamLog() {
    }

    public static void logConsole(String msg) {
        Log.d("NetDiagno", String.valueOf(msg));
    }
}
