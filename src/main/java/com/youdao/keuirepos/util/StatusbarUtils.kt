package com.youdao.keuirepos.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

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

    /**
     * Lets the activity draw under a transparent status bar.
     */
    @JvmStatic
    fun transparencyBar(activity: Activity?) {
        val window = activity?.window ?: return
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark status bar icons, for a light page under the bar.
     */
    @JvmStatic
    fun statusBarLightMode(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
