/*
 * Stateless screen helpers that read the context's current configuration and display metrics.
 */
package com.youdao.ydliveaddtion.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

object ScreenUtils {
    fun isScreenLandscape(activity: Activity): Boolean {
        return activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }


    fun isPad(context: Context): Boolean {
        // Masking keeps only the size bits, so large and xlarge screens both return true.
        return (context.resources
            .configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun dpToPx(context: Context, value: Float): Int {
        // Adding 0.5 before truncation rounds positive values to nearest, e.g. 10.6 becomes 11.
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value,
            context.resources.displayMetrics
        ) + 0.5)
            .toInt()
    }
}
