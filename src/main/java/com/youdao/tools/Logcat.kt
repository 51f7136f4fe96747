package com.youdao.tools

import android.util.Log

/**
 * The app's log: written only while KEUI_DEBUG is on, except errors.
 */
object Logcat {

    @JvmField
    var KEUI_DEBUG = false

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (KEUI_DEBUG && msg != null) Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (KEUI_DEBUG && msg != null) Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (KEUI_DEBUG && msg != null) Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (msg != null) Log.e(tag, msg)
    }
}
