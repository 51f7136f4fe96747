// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): its log.
package com.youdao.sdk.common;

import android.util.Log;

public class YouDaoLog {
    private static final String TAG = "YouDaoSDK";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
