/*
 * Logs a click event for opening contest notifications, then calls
 * SquareUtils.jumpNotificationSetting.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils

object NotificationSettingAction: () -> Unit {
    override fun invoke() {
        LogUtils.click("打开比赛通知")
        SquareUtils.jumpNotificationSetting();
    }
}
