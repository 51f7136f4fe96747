/*
 * Answers a page's settings query with one JSON object built from two preference stores. handle
 * waits for a valid activity and reads every setting on the UI thread. It then sends the filled
 * object through mYdkManager as the reply to the same message.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.tools.PreferenceUtil

class CurrentSettingHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(msg: Message) {
        api.mWebview.get()?.checkActivityInvalid {
            runOnUiThread {

                val data = JsonUtils.makeOkJsonObject()
                // systemBGM is the inverse of a stored "should not play" flag, so it reports true
                // when nothing is stored; customGoStyle below works the same way.
                data.addProperty(
                    "systemBGM",
                    !FlutterPreferenceUtil.getBoolean("kSquareShouldNotPlayBGM", false)
                )
                // clickMode is a string setting that reads "double" when unset.
                data.addProperty(
                    "clickMode",
                    PreferenceUtil.getString(
                        "pre_go_play_type_key",
                        "double"
                    )
                )
                data.addProperty(
                    "customGoStyle",
                    !FlutterPreferenceUtil.getBoolean("kSquareShouldNotShowCustomGoStyle", false)
                )
                data.addProperty(
                    "showCoordinates",
                    !PreferenceUtil.getBoolean("setting_show_coordinates", false)
                )
                data.addProperty(
                    "atePieceTips",
                    PreferenceUtil.getBoolean("setting_ate_piece_tips", false)
                )
                // moveTips defaults to true, while atePieceTips above defaults to false.
                data.addProperty(
                    "moveTips",
                    PreferenceUtil.getBoolean("setting_move_tips", true)
                )
                // Sent once, after every property is added.
                mYdkManager.response(msg, data)
            }
        }
    }
}
