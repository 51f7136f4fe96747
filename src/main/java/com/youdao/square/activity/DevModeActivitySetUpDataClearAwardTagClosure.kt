package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * @Description 清除奖励标记开关
 */
internal class DevModeActivitySetUpDataClearAwardTagClosure(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    /**
     * Stores the switch state under the clear-award-tag key and confirms with a toast.
     */
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("dev_mode_clear_award_tag", isChecked)
        activity.toast("修改成功")
    }
}
