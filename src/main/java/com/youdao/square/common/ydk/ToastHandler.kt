/*
 * Shows the message's msg text as a toast over the activity held by api, on the UI thread.
 */
package com.youdao.square.common.ydk

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.common.view.Toaster

class ToastHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        val activity = api.mWRActivity?.get()
        if (activity != null && !activity.isFinishing) {
            activity.runOnUiThread {
                val msg = YDKMsgUtils.optString(message, "msg", "")
                // The reference is read again when the block runs, since the activity may be gone
                // by then; a missing msg shows an empty string.
                val activity = api.mWRActivity?.get()
                if (activity != null) {
                    Toaster.show(activity, msg)
                }
            }
        }
    }
}
