/*
 * Reports a notch when the platform's built-in display cutout string resource is non-empty; size
 * queries return an empty list and layout requests do nothing.
 */
package ff.driven.self.notch

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.TextUtils
import android.view.Window

/**
 * @desc Samsung support
 */
class SamSungNotchScreenSupport : INotchScreenSupport {
    /**
     * Any exception during the lookup yields false instead of propagating.
     */
    override fun hasNotchInScreen(window: Window): Boolean {
        try {
            val context: Context = window.context
            val resources: Resources = context.resources
            val resourceId: Int =
                resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
            var spec: String? = null
            // getIdentifier returns 0 when the resource does not exist, so the string is read only
            // for a positive id.
            if (resourceId > 0) {
                spec = resources.getString(resourceId)
            }
            return spec != null && !TextUtils.isEmpty(spec)
        } catch (ignore: Exception) {
            return false
        }
    }

    /**
     * Always a new empty list, so callers get no cutout rectangles.
     */
    override fun getNotchSize(window: Window): List<Rect> {
        return ArrayList<Rect>()
    }

    override fun setWindowLayoutAroundNotch(window: Window) {
    }

    override fun setWindowLayoutBlockNotch(window: Window) {
    }
}
