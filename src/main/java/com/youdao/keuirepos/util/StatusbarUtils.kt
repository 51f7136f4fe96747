package com.youdao.keuirepos.util

import android.content.Context

/**
 * The status bar's height, as the system's status_bar_height dimension gives it (0 where there is
 * none).
 */
object StatusbarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
