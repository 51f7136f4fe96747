/*
 * Hides the share control of the activity from api, on the UI thread, when a message arrives.
 */
package com.youdao.square.common.ydk

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

class HideShareHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        val activity = api.mWRActivity?.get()
        if (activity != null && !activity.isFinishing) {
            // The reference is read again when the block runs, so an activity cleared by then is
            // skipped.
            activity.runOnUiThread { api.mWRActivity?.get()?.hideShare() }
        }
    }
}
