package com.youdao.square.activity

import com.youdao.tools.PreferenceUtil

/**
 * 约练房间倒计时输入
 *
 */
internal class DevModeActivitySetUpDataFriendRoomCountdownClosure(private val activity: DevModeActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        // toInt throws on non-numeric or overflowing text. The catch shows the error toast, and
        // nothing is stored.
        try {
            PreferenceUtil.putInt("dev_mode_friend_room_countdown", text.toInt())
            activity.toast("修改成功")
        } catch (exception: Exception) {
            exception.printStackTrace()
            activity.toast("时间输入不合法")
        }
    }
}
