package com.youdao.ydeyeprotect

import android.app.Activity
import android.provider.Settings

/**
 * Screen brightness on the 0..255 scale of the system setting: read from the system, applied to
 * an Activity's window only. A null Activity reads as 0 and is left alone.
 */
object BrightnessTools {

    fun getScreenBrightness(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        return try {
            Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            0
        }
    }

    fun setBrightness(activity: Activity?, brightness: Int) {
        val window = activity?.window ?: return
        val lp = window.attributes
        lp.screenBrightness = brightness / 255f
        window.attributes = lp
    }
}
