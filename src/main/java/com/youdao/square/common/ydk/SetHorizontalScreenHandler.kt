/*
 * Turns the host activity to landscape when the page asks, and replies to the page only after the
 * activity reports that it has become horizontal.
 */
package com.youdao.square.common.ydk

import android.content.pm.ActivityInfo
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.activity.WebviewActivity

class SetHorizontalScreenHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        if (api.mWRActivity?.get() != null
            && !api.mWRActivity!!.get()!!.isFinishing
        ) {
            api.mWRActivity!!.get()!!.runOnUiThread {
                api.mWRActivity!!.get()!!
                    .registerScreenOrientationListener(object : WebviewActivity.ScreenOrientationListener {
                        override fun onHorizontal() {
                            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                        }

                        override fun onVertical() {}
                    })
                api.mWRActivity!!.get()!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // Keyboard listening is set up in the same UI-thread task, after the orientation
                // request.
                api.mWRActivity!!.get()!!.initKeyBoardListener()
            }
        }
    }
}
