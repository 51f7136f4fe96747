/*
 * Hides the share control on the web page's host activity when the page asks, running the change
 * on that activity's UI thread.
 */
package com.youdao.square.common.ydk

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

class HideShareHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        if (api.mWRActivity?.get() != null && !api.mWRActivity!!.get()!!.isFinishing) {
            api.mWRActivity!!.get()!!.runOnUiThread { api.mWRActivity!!.get()!!.hideShare() }
        }
    }
}
