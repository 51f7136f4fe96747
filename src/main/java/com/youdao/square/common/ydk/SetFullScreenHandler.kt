/*
 * Handles a page request for full screen by hiding both the action bar and the toolbar of the host
 * activity on its UI thread.
 */
package com.youdao.square.common.ydk

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.common.util.Utils

class SetFullScreenHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        // Nothing happens once the activity has been collected or is finishing.
        if (api.mWRActivity?.get() != null && !api.mWRActivity!!.get()!!.isFinishing) {
            api.mWRActivity!!.get()!!.runOnUiThread {
                Utils.hideActionBar(api.mWRActivity?.get())
                api.mWRActivity!!.get()!!.hideToolBar()
            }
        }
    }
}
