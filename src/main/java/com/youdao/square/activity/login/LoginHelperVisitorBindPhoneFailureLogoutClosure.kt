/*
 * Handles a failed visitor phone binding by logging the reason, logging the account out and
 * posting EventBus string events.
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.common.login.AccountUtils
import com.youdao.square.common.router.JumpManager
import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus

internal object LoginHelperVisitorBindPhoneFailureLogoutClosure: (String, String) -> Unit {

    override fun invoke(code: String, msg: String) {
        LogUtils.action("bind_failure", "dialog_name" to "游客绑定手机号", "reason" to msg)
        // Code "1" shows the server's message and posts a sync-failure event; any other code, such
        // as "-1", shows a fixed toast, opens the home screen and asks the bind dialog to close.
        if(code == "1") {
            Toaster.show(msg)
            AccountUtils.logout()
            EventBus.getDefault().post("synchronous_data_failure")
            EventBus.getDefault().post("user_login_state_change")
        } else {
            Toaster.show("同步失败")
            AccountUtils.logout()
            JumpManager.startHomeActivity()
            EventBus.getDefault().post("user_login_state_change")
            EventBus.getDefault().post("dismiss_bind_dialog")
        }
    }
}
