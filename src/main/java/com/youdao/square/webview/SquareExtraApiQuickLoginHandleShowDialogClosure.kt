/*
 * On the UI thread, stores the message on the api and then opens the quick-login dialog for the
 * given activity.
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.FunctionManager

internal class SquareExtraApiQuickLoginHandleShowDialogClosure(
    private val api: SquareExtraApi,
    private val message: Message?,
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Both steps run in one UI-thread task, so loginMessage is set before the dialog is shown.
        activity.runOnUiThread {
            api.loginMessage = message
            FunctionManager.getInstance().showQuickLoginDialog(activity)
        }
    }
}
