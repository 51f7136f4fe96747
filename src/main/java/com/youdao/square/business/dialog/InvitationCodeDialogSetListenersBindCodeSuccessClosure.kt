/*
 * Bind-code success callback: it marks the user as a member, records analytics, switches the
 * dialog to its success view and posts a change event.
 */
package com.youdao.square.business.dialog

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.databinding.DialogInvitationCodeBinding
import com.youdao.square.userinfo.UserInfo
import org.greenrobot.eventbus.EventBus

internal class InvitationCodeDialogSetListenersBindCodeSuccessClosure(private val dialog: InvitationCodeDialog, private val binding: DialogInvitationCodeBinding) : Function1<String, Unit> {

    override fun invoke(res: String) {
        //设置vip状态
        UserInfo.getInstance(dialog.mContext).memberInfo?.isMember = true
        // If memberInfo is null, the flag above is skipped, but the logging, view changes and
        // event below still run.
        LogUtils.addCommonParams("vip" to "是")
        LogUtils.action("invite_success", "active_nane" to "", "invite_way" to "邀请码")
        //绑定成功按钮文案切换
        binding.tvBottomNotice.visibility = View.GONE
        binding.etInvitationCode.visibility = View.GONE
        binding.btnDialogNegative.visibility = View.GONE
        binding.btnDialogPositive.text = "知道了"
        binding.tvBindCodeSuccess.visibility = View.VISIBLE
        // Posts a plain String event on the default EventBus, so String subscribers learn that VIP
        // status changed.
        EventBus.getDefault().post("user_vip_change")
    }
}
