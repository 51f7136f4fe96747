/*
 * Adds three named events to the YDKManager JS bridge. Each one builds a JSON payload and sends it
 * through callHandler without a callback. onVoicePrepared turns a file path into a local id and
 * serializes a VoiceInfo with Gson.
 */
package com.youdao.square.webview

import android.content.Context
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKUtils
import com.youdao.jssdk.model.VoiceInfo
import java.lang.ref.WeakReference

/**
 * The Context is read from the weak reference once, at construction, so a reference that is
 * already cleared passes null to YDKManager.
 */
class SquareYDKManager(context: WeakReference<Context>, target: Any, webview: WebView)
    : YDKManager(context.get(), target, webview) {

    companion object {

        // 特定事件
        private const val ON_BACK = "onBack"
        private const val ON_VOICE_PREPARED = "onVoicePrepared"
        private const val ON_CANCEL_MATCHING = "onCancelMatching"
    }

    fun setOnBack() {
        callHandler(ON_BACK, JsonUtils.makeOkJsonObject(), null)
    }

    fun onVoicePrepared(localId: String) {
        val info = VoiceInfo()
        info.localId = YDKUtils.getLocalIdByPath(localId)

        val finishJson = Gson().toJsonTree(info).asJsonObject
        callHandler(ON_VOICE_PREPARED, finishJson, null)
    }

    fun onCancelMatching() {
        val json = JsonObject().apply {
            addProperty("type", "web")
        }
        callHandler(ON_CANCEL_MATCHING, json, null)
    }
}
