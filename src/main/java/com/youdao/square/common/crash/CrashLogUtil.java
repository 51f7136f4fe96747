/*
 * Debug logging wrapper; IS_DEBUG is the constant true, so every call reaches Log.d.
 */
package com.youdao.square.common.crash;

import android.util.Log;

public class CrashLogUtil {

    private static final boolean IS_DEBUG = true;

    public static void d(String tag, String logMsg) {
        if (IS_DEBUG) {
            Log.d(tag, logMsg);
        }
    }

}
