package com.youdao.tools

object DateUtils {

    /**
     * The current time in milliseconds since the epoch.
     */
    @JvmStatic
    fun getNowTimestamp(): Long = System.currentTimeMillis()
}
