/*
 * JS bridge handler that, on the UI thread of the webview's activity, shows the newly earned
 * achievement dialog for the message's achievementId and chessType. It answers the JS call with an
 * OK object only from the dialog's callback.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.dialog.GetAchievementDialog
import com.youdao.square.ui.Toaster

class ShowNewlyAchievementDialogHandler(private val api: SquareExtraApi) :
    BaseJsHandler() {
    override fun handle(msg: Message) {
        val webview = api.mWebview.get()
        if (webview != null) {
            webview.checkActivityInvalid {
                runOnUiThread {
                    val achievementId =
                        YDKMsgUtils.optString(msg, "achievementId", "") ?: ""
                    // A missing key or a null result falls back to the current chess type.
                    val chessType =
                        YDKMsgUtils.optString(msg, "chessType", SquareUtils.getCurChess())
                            ?: SquareUtils.getCurChess()
                    // With no ID, the user gets a toast and the JS side gets no response.
                    if (achievementId.isEmpty()) {
                        Toaster.show("成就ID为空")
                        return@runOnUiThread
                    }
                    // The OK response is sent only when the dialog invokes this block, not when
                    // the dialog is shown.
                    GetAchievementDialog.newInstance(chessType, achievementId) {
                        mYdkManager.response(msg, JsonUtils.makeOkJsonObject())
                    }
                        .showAllowingStateLoss(
                            supportFragmentManager,
                            "新获得的成就弹窗"
                        )
                }
            }
        }
    }
}
