/*
 * Handles a JS request to buy VIP by checking WeChat is installed, showing a loading dialog and
 * requesting a WeChat payment order.
 */
package com.youdao.square.webview

import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.ui.Toaster
import com.youdao.square.vip.net.VipHttpManager
import com.youdao.tools.PackageUtil

class BuyVipHandler(private val api: SquareExtraApi) : BaseJsHandler() {

    /**
     * Exposes the base handler's mYdkManager to code in the same module.
     */
    internal val ydkManager: YDKManager
        get() = mYdkManager

    override fun handle(msg: Message?) {
        api.mWebview.get()?.checkActivityInvalid {
            this.runOnUiThread {
                if (msg == null) return@runOnUiThread
                //微信未安装
                if (!PackageUtil.isInstalled(this, "com.tencent.mm")) {
                    LogUtils.dialog("会员中心页", "未安装微信")
                    Toaster.show("微信未安装")
                    return@runOnUiThread
                }
                api.mWebview.get()?.showLoadingDialog()
                // Set before the request starts; PaymentResultCallback receives api rather than
                // msg itself.
                api.buyVipMsg = msg
                // productId falls back to 0 when the message lacks it.
                VipHttpManager.requestWxPaymentOrder(
                   YDKMsgUtils.optInt(msg,"productId",0),
                    PaymentResultCallback(api, this),
                    BuyVipErrorCallback(this@BuyVipHandler, msg)
                )
            }
        }
    }
}
