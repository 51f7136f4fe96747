package com.youdao.ydchatroom.util

import android.content.Context
import android.content.res.Configuration
import com.youdao.tools.NetWorkUtils

/**
 * Screen size and unit helpers for the chat room views.
 */
object SystemUtil {

    /**
     * dp to px, rounded to the nearest pixel. A null context gives 0.
     */
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        if (context == null) {
            return 0
        }
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int {
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    @JvmStatic
    fun getScreenHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    /**
     * A large or bigger screen layout counts as a tablet.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @JvmStatic
    fun isConnectWifi(context: Context?): Boolean {
        return NetWorkUtils.isConnectWifi(context)
    }
}
