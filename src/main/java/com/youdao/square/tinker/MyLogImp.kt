/*
 * Routes Tinker's loader logging into the app's Logcat wrapper. v and d both log at debug level.
 * printErrStackTrace appends the throwable's full stack trace, after two spaces, on the same error
 * line.
 */
package com.youdao.square.tinker

import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.youdao.tools.Logcat

/**
 * Tinker's log written through the app's log: the message is the format filled with its params.
 */
class MyLogImp : ShareTinkerLog.TinkerLogImp {

    override fun v(tag: String, format: String, vararg params: Any?) {
        Logcat.d(tag, text(format, params))
    }

    override fun d(tag: String, format: String, vararg params: Any?) {
        Logcat.d(tag, text(format, params))
    }

    override fun i(tag: String, format: String, vararg params: Any?) {
        Logcat.i(tag, text(format, params))
    }

    override fun w(tag: String, format: String, vararg params: Any?) {
        Logcat.w(tag, text(format, params))
    }

    override fun e(tag: String, format: String, vararg params: Any?) {
        Logcat.e(tag, text(format, params))
    }

    override fun printErrStackTrace(tag: String, throwable: Throwable, format: String, vararg params: Any?) {
        Logcat.e(tag, text(format, params) + "  " + throwable.stackTraceToString())
    }

    /**
     * With no params the format is logged unchanged, so a stray % in a plain message is never
     * parsed and cannot make String.format throw.
     */
    private fun text(format: String, params: Array<out Any?>): String =
        if (params.isEmpty()) format else String.format(format, *params)
}
