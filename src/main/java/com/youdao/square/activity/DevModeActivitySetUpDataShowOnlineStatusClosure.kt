package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * 在线状态显示开关
 *
 */
internal class DevModeActivitySetUpDataShowOnlineStatusClosure(private val activity: DevModeActivity): (CompoundButton, Boolean) -> Unit {
    /**
     * Stores the switch state under the online-status display key and confirms with a toast.
     */
    override fun invoke(buttonView: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("dev_mode_show_online_status", isChecked)
        activity.toast("修改成功")
    }
}
