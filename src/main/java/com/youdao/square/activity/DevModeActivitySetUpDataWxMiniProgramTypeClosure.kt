package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * @Description 小程序环境开关
 */
internal class DevModeActivitySetUpDataWxMiniProgramTypeClosure(private val activity: DevModeActivity): (CompoundButton, Boolean) -> Unit {
    override fun invoke(buttonView: CompoundButton, isChecked: Boolean) {
        // Stored as an int, not a boolean: checked saves 2, unchecked saves 0.
        PreferenceUtil.putInt(
            "dev_mode_wx_mini_program_type",
            if (isChecked) 2 else 0
        )
        // The toast tells the user to restart the app before the change applies.
        activity.toast("修改成功，需要重启APP")
    }
}
