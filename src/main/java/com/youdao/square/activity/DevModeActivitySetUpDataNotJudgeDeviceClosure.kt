package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * 设备判定开关
 */
internal class DevModeActivitySetUpDataNotJudgeDeviceClosure(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    /**
     * Checked stores true under "not_judge_device", then a toast confirms the change.
     */
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("not_judge_device", isChecked)
        activity.toast("修改成功")
    }
}
