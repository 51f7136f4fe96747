/*
 * Handles a web page's share request from the JS bridge. It stores the message on the api, then,
 * inside the webview's activity check, reads the share fields, falling back to defaults for any
 * that are missing. If the target app is not installed it toasts and stops; otherwise it picks a
 * channel and a share type and calls ShareUtils.share. The success, cancel and failure callbacks
 * each wrap this handler, the message and the toast flag, and are invoked with the channel.
 */
package com.youdao.square.webview

import com.youdao.jssdk.YDKManager
import android.graphics.BitmapFactory
import android.util.Base64

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.utils.ShareUtils
import com.youdao.square.ui.Toaster
import com.youdao.tools.PackageUtil

import org.greenrobot.eventbus.EventBus

class ShareForTypeHandler(private val api: SquareExtraApi) : BaseJsHandler() {

    /**
     * Exposes the inherited mYdkManager to code in the same module.
     */
    internal val ydkManager: YDKManager
        get() = mYdkManager

    override fun handle(message: Message) {
        // Stored before the webview check, so it is set even when no share follows.
        this.api.shareMessage = message
        // When this returns null nothing is shared and no callback fires.
        val sw = api.mWebview.get()
        if (sw != null) {
            sw.checkActivityInvalid {
                val type = YDKMsgUtils.optInt(message, "type", 0)
                val title = YDKMsgUtils.optString(message, "title", getString(R.string.app_name))
                val desc = YDKMsgUtils.optString(message, "desc", getString(R.string.app_name))
                val imgUrl = YDKMsgUtils.optString(
                    message,
                    "imgUrl",
                    "https://cdn.example/logo.png"
                )
                val link = YDKMsgUtils.optString(
                    message,
                    "link",
                    "https://web.example/home.html"
                )
                //为true时通知原生层不显示分享Toast
                val webShowToast = YDKMsgUtils.optBoolean(message, "webShowToast", false)
                // Types 2 and 3 need QQ, types 1 and below need WeChat, and types above 3 skip
                // both checks.
                if (type in 2..3) {
                    //qq分享，检查是否安装QQ
                    val isQQInstalled = PackageUtil.isInstalled(this, "com.tencent.mobileqq")
                    if (!isQQInstalled) {
                        Toaster.show("QQ未安装")
                        return@checkActivityInvalid
                    }
                } else if (type <= 1 && !PackageUtil.isInstalled(this, "com.tencent.mm")) {
                    //微信分享，检测微信检测
                    Toaster.show("微信未安装")
                    return@checkActivityInvalid
                }
                // Posted sticky, so a subscriber that registers later still receives it.
                if (webShowToast) EventBus.getDefault().postSticky("event_not_show_share_toast")
                //非http地址视为base64数据，解析为bitmap
                val imageBitmap =
                    if (imgUrl.contains("http")) null else {
                        // For "data:image/png;base64,AAAA" the segment after the first comma is
                        // decoded; with no comma there is no bitmap.
                        val decode = imgUrl.split(",").getOrNull(1)
                            ?.let { Base64.decode(it, Base64.DEFAULT) }
                        if (decode == null) null
                        else BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    }

                val channel = when (type) {
                    0 -> ShareUtils.WECHAT
                    1 -> ShareUtils.WECHATMOMENTS
                    2 -> ShareUtils.QQ
                    else -> ShareUtils.QZONE
                }

                // A link equal to the default shares the image, not a link.
                val shareType = if (link == "https://web.example/home.html") "img"
                else "link"
                ShareUtils.share(
                    this,
                    channel,
                    shareType,
                    title,
                    null,
                    if (imageBitmap?.isRecycled == false) imageBitmap else null,
                    imgUrl,
                    desc,
                    link,
                    { ShareSuccess(this@ShareForTypeHandler, message, webShowToast)(channel) },
                    { ShareCancel(this@ShareForTypeHandler, message, webShowToast)(channel) },
                    { ShareFailure(this@ShareForTypeHandler, message, webShowToast)(channel) }
                )
            }
        }
    }
}
