/*
 * Replies to the web page with an error result when the profile fetch fails; the numeric code is
 * not passed on.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message

internal class UpdateUserInfoErrorAction(private val handler: UpdateUserInfoHandler, private val message: Message?) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        handler.ydkManager.response(message, JsonUtils.makeErrorJsonObject())
    }
}
