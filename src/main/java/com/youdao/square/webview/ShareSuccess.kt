/*
 * Handles a successful share by replying ok to the page's bridge message, then posting a
 * reward-claim request whose result only decides the toast, shown unless webShowToast is set.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.ui.Toaster

internal class ShareSuccess(
    private val outer: ShareForTypeHandler,
    private val message: Message,
    private val webShowToast: Boolean
) : (String) -> Unit {
    override fun invoke(platformId: String) {
        // The page gets its reply before the reward request starts, so the request's outcome never
        // changes that reply.
        outer.ydkManager.response(message, JsonUtils.makeOkJsonObject())

        //领取奖励
        val map = mutableMapOf("event" to "902","taskType" to "1001")
        http<String> {
            url = BusinessHttpConsts.RECEIVE_SHARE_SUCCESS_AWARD
            method = NetworkRequest.Method.POST_JSON
            params = map
            onSuccess {
                if (!webShowToast) {
                    Toaster.show("分享成功")
                }
            }
            // A failed reward claim shows the same success toast, so the user never sees the claim
            // fail.
            onFailure { _, _ ->
                if (!webShowToast) {
                    Toaster.show("分享成功")
                }
            }
        }
    }
}
