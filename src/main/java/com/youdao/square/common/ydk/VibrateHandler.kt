/*
 * Vibrates the device for 200 milliseconds through the system vibrator service of the activity
 * held by api, and sends no response back to the message.
 */
package com.youdao.square.common.ydk

import android.content.Context
import android.os.Vibrator
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

class VibrateHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        val activity = api.mWRActivity?.get()
        if (activity != null && !activity.isFinishing) {
            activity.runOnUiThread {
                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(200)
            }
        }
    }
}
