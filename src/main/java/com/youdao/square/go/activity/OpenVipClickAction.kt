/*
 * Logs the membership-info click on the finale page, then opens the VIP page through
 * JumpRouterManager.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils

internal object OpenVipClickAction : () -> Unit {
    override fun invoke() {
        LogUtils.click("珍珑棋局页", "了解会员")
        JumpRouterManager.getInstance().startVipPage()
    }
}
