/*
 * Receives alarm broadcasts and routes each one by its action string to EyeProtectManager. The
 * action either starts late-night tracking, shows the 60-minute watch dialog or shows the posture
 * dialog.
 */
package com.youdao.ydeyeprotect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.youdao.tools.PreferenceUtil

class AlarmReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "AlarmReceiver"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Log.i(TAG, "coming a message" + intent)
        if (intent == null) return
        // Unknown actions are ignored, and if getInstance returns null nothing is shown.
        when (intent.action) {
            "android.intent.action.ACTION_ALARM_EYE_NIGHT" -> {
                startTrackingLateNight(context)
            }
            "android.intent.action.ACTION_ALARM_WAIT_60min" -> {
                EyeProtectManager.getInstance(context)?.showWatch60MinDialog()
            }
            "android.intent.action.ACTION_ALARM_CALLBACK_TIME" -> {
                EyeProtectManager.getInstance(context)?.showPostureDialog()
            }
        }
    }

    /**
     * 监听熬夜的提示弹窗
     */
    private fun startTrackingLateNight(context: Context) {
        // Clears the brightness-changed flag before tracking starts, so every late-night alarm
        // begins with the flag set to false.
        PreferenceUtil.putBoolean("eye_has_changed_brightness", false)
        EyeProtectManager.getInstance(context)?.startTrackingLateNight()
    }
}
