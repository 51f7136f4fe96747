/*
 * Writes error logs through android.util.Log, turning a null message into the text "null".
 */
package com.netease.loginapi;

import android.util.Log;

public final class NELog {

    private NELog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
