/*
 * Vibrates the device for 200 ms when the web view has an activity, and does nothing if there is
 * no activity or no vibrator service.
 */
package com.youdao.square.webview

import android.content.Context
import android.os.Vibrator
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

internal object VibrateHandler : (SquareWebview, Message?) -> Unit {

    override fun invoke(squareJsHandler: SquareWebview, message: Message?) {
        squareJsHandler.activity?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(200)
        }
    }
}
