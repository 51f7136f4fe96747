/*
 * Sets the activity's title from the message's title field on the UI thread.
 */
package com.youdao.square.common.ydk

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

class SetTitleHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        // A missing title field yields null, which is passed to the activity unchanged.
        val title = YDKMsgUtils.optString(message, "title", null)
        val activity = api.mWRActivity?.get()
        if (activity != null && !activity.isFinishing) {
            activity.runOnUiThread { activity.title = title }
        }
    }
}
