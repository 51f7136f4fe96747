package com.youdao.ydpush.pushcore.common;

import android.util.Log;

/**
 * The push channels' log, written only while push debugging is on.
 */
public class YDLog {
    private static final String TAG = "YDPush";

    public static void i(String msg) {
        if (PushConsts.PUSH_DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
