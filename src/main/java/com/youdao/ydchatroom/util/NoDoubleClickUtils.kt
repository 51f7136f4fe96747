package com.youdao.ydchatroom.util

/**
 * Tells a second click within the interval from a first one.
 */
object NoDoubleClickUtils {
    private const val SPACE_TIME = 500L

    private var lastClickTime = 0L

    /**
     * True when the previous click came less than SPACE_TIME ms ago; every call records its time.
     */
    @JvmStatic
    @Synchronized
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isDouble = currentTime - lastClickTime < SPACE_TIME
        lastClickTime = currentTime
        return isDouble
    }
}
