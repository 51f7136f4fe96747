package com.youdao.square.base.utils

import com.youdao.commoninfo.Env

/**
 * Checks about the build and distribution the app runs as.
 */
object SquareDevUtils {

    /** Whether this install is the internal distribution (the "youdaooss" channel). */
    fun isYoudaoOSS(): Boolean = Env.agent()?.vendor() == "youdaooss"
}
