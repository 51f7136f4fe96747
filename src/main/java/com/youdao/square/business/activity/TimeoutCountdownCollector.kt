/*
 * Collects a countdown flow of seconds and writes each value into the title text. When the value
 * is zero, it also logs a timeout dialog event and builds a SquareDialog whose positive button
 * finishes the activity.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.databinding.ActivityFriendInvitedRoomBinding
import com.youdao.square.ui.SquareDialog

import kotlinx.coroutines.flow.FlowCollector

class TimeoutCountdownCollector(private val activity: FriendInvitedRoomActivity, private val binding: ActivityFriendInvitedRoomBinding) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 0) {
            LogUtils.dialog(activity.getLogPageName(), "超时弹窗")
            SquareDialog(activity.mContext).setMessage("已超时，对方未操作\n你可以继续邀请其他好友哦~").setNegativeButton(visible = false).setPositiveButton("知道了") {
                activity.finish()
            }
        }
        // This runs for every value, zero included.
        binding.tvTitle.text = String.format("倒计时 %ds", value)
    }
}
