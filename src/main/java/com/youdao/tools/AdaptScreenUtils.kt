package com.youdao.tools

import android.app.Application
import android.content.res.Resources

/**
 * Screen adaptation: scales the density of the given resources so that the screen's longer (or
 * shorter) side measures the design width in dp; also holds the application the tools work with.
 */
object AdaptScreenUtils {

    @JvmStatic
    var application: Application? = null

    /**
     * The longer side of the screen becomes designWidth dp.
     */
    @JvmStatic
    fun adaptLonger(resources: Resources, designWidth: Int): Resources {
        val dm = resources.displayMetrics
        val longer = maxOf(dm.widthPixels, dm.heightPixels)
        return applyDensity(resources, longer * 72f / designWidth)
    }

    /**
     * The shorter side of the screen becomes designWidth dp.
     */
    @JvmStatic
    fun adaptShorter(resources: Resources, designWidth: Int): Resources {
        val dm = resources.displayMetrics
        val shorter = minOf(dm.widthPixels, dm.heightPixels)
        return applyDensity(resources, shorter * 72f / designWidth)
    }

    /**
     * pt (1/72 inch at the adapted xdpi) to pixels.
     */
    @JvmStatic
    fun pt2Px(ptValue: Float): Int {
        val metrics = (application ?: throw IllegalStateException("AdaptScreenUtils.application is not set")).resources.displayMetrics
        return (ptValue * metrics.xdpi / 72f + 0.5f).toInt()
    }

    private fun applyDensity(resources: Resources, xdpi: Float): Resources {
        if (xdpi <= 0f) return resources
        resources.displayMetrics.xdpi = xdpi
        return resources
    }
}
