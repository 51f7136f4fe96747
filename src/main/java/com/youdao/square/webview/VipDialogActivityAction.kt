/*
 * Reads dialog texts and a leave flag from a web page's message and shows the membership dialog on
 * the UI thread. The page is answered only through the dialog's buttons: cancel replies with an
 * error, and confirm logs a click and then replies success.
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.vip.dialog.VipDialogFragment

internal class VipDialogActivityAction(private val message: Message?, private val handler: VipDialogHandler) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.runOnUiThread {
            val pageName = YDKMsgUtils.optString(message, "pageName", "")
            // The title and subtitle fall back to fixed texts when the page leaves them out.
            val title = YDKMsgUtils.optString(message, "title", "成为SVIP")
            val subTitle = YDKMsgUtils.optString(message, "subTitle", "成为会员可使用以下权益")
            val isLeave = YDKMsgUtils.optBoolean(message, "isLeave", false)
            VipDialogFragment.show(activity.supportFragmentManager, title!!, subTitle!!, pageName!!, isLeave,
                    false, VipDialogCancelAction(handler, message),
                    VipDialogConfirmAction(pageName, title, handler, message))
        }
    }
}
