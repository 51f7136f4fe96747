package com.youdao.ydchatroom.util

import android.content.Context
import android.os.Vibrator

/**
 * Shakes the device once, as a nudge that something starts on screen.
 */
class ShakeHelper(context: Context?) {
    private val vibrator: Vibrator? = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun start() {
        vibrator?.vibrate(SHAKE_DURATION)
    }

    companion object {
        private const val SHAKE_DURATION = 300L
    }
}
