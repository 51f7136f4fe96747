/*
 * Locks the activity held by api to landscape and answers the message with an OK result only once
 * the activity reports that it turned horizontal.
 */
package com.youdao.square.common.ydk

import android.content.pm.ActivityInfo
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.activity.WebviewActivity

class SetHorizontalScreenHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        val activity = api.mWRActivity?.get()
        if (activity != null
            && !activity.isFinishing
        ) {
            activity.runOnUiThread {
                // The listener is registered before the orientation request, so the switch that
                // request triggers is not missed; vertical changes send no response.
                activity
                    .registerScreenOrientationListener(object : WebviewActivity.ScreenOrientationListener {
                        override fun onHorizontal() {
                            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                        }

                        override fun onVertical() {}
                    })
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.initKeyBoardListener()
            }
        }
    }
}
