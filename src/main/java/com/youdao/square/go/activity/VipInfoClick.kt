/*
 * Click handler that logs the tap with a dialog name chosen by whether the user was previously a
 * VIP, then opens the VIP page.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.userinfo.UserInfo

internal class VipInfoClick(private val activity: SpecialPracticeActivity) : () -> Unit {
    override fun invoke() {
        // wasVip selects the expired-membership wording; users who were never VIP get the free-use
        // wording.
        val dialogName = if (UserInfo.getInstance(activity.mContext).wasVip) "会员已到期" else "会员免费使用"
        LogUtils.click(
            "围棋专项练习", "了解会员",
            "dialog_name" to dialogName
        )
        JumpRouterManager.getInstance().startVipPage()
    }
}
