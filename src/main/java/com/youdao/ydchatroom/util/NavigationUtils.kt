package com.youdao.ydchatroom.util

import android.app.Activity
import android.graphics.Point

object NavigationUtils {

    /**
     * A device has soft navigation keys when the real screen is larger than the app's window area.
     */
    @JvmStatic
    fun isHaveSoftKey(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        val display = activity.windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        val size = Point()
        display.getSize(size)
        return realSize.y - size.y > 0 || realSize.x - size.x > 0
    }
}
