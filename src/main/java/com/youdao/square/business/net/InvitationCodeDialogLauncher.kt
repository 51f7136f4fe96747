/*
 * Serves as the Boolean result callback of the invitation-code check: true removes the stored
 * first-login flag and runs nextEvent, while false shows InvitationCodeDialog with the page name
 * and nextEvent.
 */
package com.youdao.square.business.net

import androidx.fragment.app.FragmentManager
import com.youdao.square.business.dialog.InvitationCodeDialog
import com.youdao.tools.PreferenceUtil

/** 根据请求结果继续后续事件，或显示一个请求邀请码的弹窗*/
class InvitationCodeDialogLauncher(
    private val nextEvent: () -> Unit,
    private val pageName: String,
    private val fragmentManager: FragmentManager,
) : (Boolean) -> Unit {
    override fun invoke(hasCode: Boolean) {
        if (hasCode) {
            // 移除"首次登录"标记
            PreferenceUtil.remove("app_first_login_key")
            // 触发后续回调
            nextEvent.invoke()
        } else {
            InvitationCodeDialog
                .newInstance(pageName, nextEvent)
                .showAllowingStateLoss(fragmentManager, "邀请码弹窗")
        }
    }
}
