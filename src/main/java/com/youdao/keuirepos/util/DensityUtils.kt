/*
 * Converts dp to pixels using the display density of a context or of the system, and reads screen
 * width and orientation from a context's resources.
 */
package com.youdao.keuirepos.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = (dp * context!!.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = dpToPx(context, dp.toFloat())

    /** Without a context: the system display metrics. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun isScreenLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
