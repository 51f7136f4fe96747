/*
 * Replies success to the web page once the profile fetch succeeds, discarding the returned text
 * instead of forwarding it.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message

internal class UpdateUserInfoSuccessAction(private val handler: UpdateUserInfoHandler, private val message: Message?) :
    (String) -> Unit {
    override fun invoke(result: String) {
        handler.ydkManager.response(message, JsonUtils.makeOkJsonObject())
    }
}
