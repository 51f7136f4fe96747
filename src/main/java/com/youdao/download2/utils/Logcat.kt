package com.youdao.download2.utils

import android.content.Context
import android.util.Log

/**
 * Download log. Debug lines are written only in a debuggable build (decided by init); errors always.
 */
object Logcat {

    private var debug = false

    @JvmStatic
    fun init(context: Context) {
        debug = DownloadUtils.isApkInDebug(context)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (debug) {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
