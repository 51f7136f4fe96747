/*
 * Switches the activity held by api to full screen when a message arrives, hiding its action bar
 * and tool bar on the UI thread.
 */
package com.youdao.square.common.ydk

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.common.util.Utils

class SetFullScreenHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        val activity = api.mWRActivity?.get()
        if (activity != null && !activity.isFinishing) {
            activity.runOnUiThread {
                Utils.hideActionBar(activity)
                activity.hideToolBar()
            }
        }
    }
}
