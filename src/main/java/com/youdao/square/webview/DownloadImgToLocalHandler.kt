/*
 * Saves the images listed in a JS bridge message to the device. handle asks saveMsgImgToLocal for
 * permission and, once granted, calls saveImg either directly or after chooseMyImage when the
 * message flag is set. saveImg shows a loading dialog, runs saveImagesToLocal through
 * launchLifecycle, then hides the dialog and toasts the outcome.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.ui.Toaster

/**
 * JS handler that saves the images carried by the message to the device.
 */
class DownloadImgToLocalHandler internal constructor(private val api: SquareExtraApi) : BaseJsHandler() {

    override fun handle(msg: Message) {
        api.mWebview.get()?.checkActivityInvalid {
            JMCommonUtils.saveMsgImgToLocal(this, msg, SquareExtraApi.PERMISSION_TYPE) { granted ->
                if (granted) {
                    // A true "type" field sends the user through chooseMyImage before saving. A
                    // missing or false field saves at once.
                    if (YDKMsgUtils.optBoolean(msg, "type", false)) {
                        JMCommonUtils.chooseMyImage(this, SquareExtraApi.PERMISSION_TYPE) {
                            saveImg(msg)
                        }
                    } else {
                        saveImg(msg)
                    }
                }
            }
        }
    }

    fun saveImg(msg: Message) {
        api.mWebview.get()?.checkActivityInvalid {
            val imgsArray = JMCommonUtils.getImgsArray(msg)
            if (imgsArray.isEmpty()) {
                return@checkActivityInvalid
            }

            api.mWebview.get()?.showLoadingDialog()
            val executeAsync = launchLifecycle { imgsArray.saveImagesToLocal() }
            executeAsync.execute { result ->
                api.mWebview.get()?.hideLoadingDialog()
                // An Exception result gives the failure toast. Any other result, including a
                // non-exception value, counts as success.
                if (result is Exception) {
                    Toaster.show("下载失败")
                } else {
                    Toaster.show("下载完成")
                }
            }
        }
    }
}
