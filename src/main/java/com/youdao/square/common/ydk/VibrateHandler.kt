/*
 * Vibrates the device when the page asks, using the activity's vibrator service on the UI thread.
 */
package com.youdao.square.common.ydk

import android.content.Context
import android.os.Vibrator
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

class VibrateHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        if (api.mWRActivity?.get() != null && !api.mWRActivity!!.get()!!.isFinishing) {
            api.mWRActivity!!.get()!!.runOnUiThread {
                val vibrator = api.mWRActivity!!.get()!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // This single-argument vibrate takes its length in milliseconds, so 200 is a short
                // buzz.
                vibrator.vibrate(200)
            }
        }
    }
}
