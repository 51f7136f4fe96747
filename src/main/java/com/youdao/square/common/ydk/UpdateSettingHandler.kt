/*
 * Forwards setting changes from a bridge message to the Flutter side through SquareBridge and
 * answers the message once Flutter replies. Only keys present in the message data go into the map,
 * so Flutter can tell a missing setting from one set to false. A success reply yields an OK
 * object, and an error or an unimplemented handler yields an error object.
 */
package com.youdao.square.common.ydk

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.flutter.SquareBridge
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap

class UpdateSettingHandler(private val api: SquareExtraApi) : BaseJsHandler() {
    override fun handle(message: Message) {
        val activity = api.mWRActivity?.get()
        if (activity != null && !activity.isFinishing) {
            activity.runOnUiThread {
                // Presence is checked with has first, because optBoolean with a false default
                // would turn a missing key into false.
                val systemBGM: Boolean? = if (message.data.has("systemBGM")) {
                    YDKMsgUtils.optBoolean(message, "systemBGM", false)
                } else {
                    null
                }
                val doubleClickConfirm: Boolean? = if (message.data.has("doubleClickConfirm")) {
                    YDKMsgUtils.optBoolean(message, "doubleClickConfirm", false)
                } else {
                    null
                }
                val settings = HashMap<String, Any>()
                if (systemBGM != null) {
                    settings["systemBGM"] = systemBGM
                }
                if (doubleClickConfirm != null) {
                    settings["doubleClickConfirm"] = doubleClickConfirm
                }
                // Throws if no SquareBridge instance exists, so the bridge must be set up before
                // this handler runs.
                val squareBridge: SquareBridge = SquareBridge.getInstance()!!
                squareBridge.fire("onUpdateSetting", settings, object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                    }

                    override fun notImplemented() {
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                    }
                })
            }
        }
    }
}
