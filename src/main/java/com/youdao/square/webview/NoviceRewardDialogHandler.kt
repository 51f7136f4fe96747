/*
 * Handles a web page's request to claim the newbie guide reward by sending a POST to the common
 * server and handing the webview to separate callbacks for success and failure.
 */
package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.webview.view.SquareWebview

internal object NoviceRewardDialogHandler : (SquareWebview, Message?) -> Unit {

    /**
     * The message is not read; only the webview is passed on to the callbacks.
     */
    override fun invoke(webview: SquareWebview, message: Message?) {
        http<String> {
            this.url = BaseUrlManager.getBaseUrlInterface().getCommonServerUrl() + "mall/newbie/receiveGuideReward"
            this.method = NetworkRequest.Method.POST
            this.onSuccess(NoviceRewardClaimCallback(webview))
            this.onFailure(NoviceRewardResultCallback(webview))
        }
    }

}
