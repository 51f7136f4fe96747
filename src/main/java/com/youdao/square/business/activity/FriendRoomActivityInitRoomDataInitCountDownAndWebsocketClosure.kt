package com.youdao.square.business.activity

import com.youdao.square.business.model.FriendRoomModel
import com.youdao.tools.PreferenceUtil

internal class FriendRoomActivityInitRoomDataInitCountDownAndWebsocketClosure(
    val activity: FriendRoomActivity,
    val model: FriendRoomModel,
) : () -> Unit {
    override fun invoke() {
        // a developer override of -1 means the server's countdown is used
        val devCountDown =
            PreferenceUtil.getInt("dev_mode_friend_room_countdown", -1)
        // Any stored value other than -1, including 0, replaces the server countdown.
        val countDown = if (devCountDown == (-1)) {
            model.countDown
        } else {
            devCountDown
        }
        // The countdown is set before the websocket starts.
        activity.initCountDown(countDown)
        activity.initWebsocket()
    }
}
