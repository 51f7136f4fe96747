package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil
import com.youdao.ydeyeprotect.EyeProtectManager

/**
 * 护眼模式debug开关
 */
internal class DevModeActivitySetUpDataEyeDebugClosure(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    /**
     * One switch drives two keys, both set to the same value.
     */
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean(EyeProtectManager.Config.EYE_DEBUG, isChecked)
        // IS_LATE_NIGHT follows EYE_DEBUG, so turning debug off also clears it.
        PreferenceUtil.putBoolean(EyeProtectManager.Config.IS_LATE_NIGHT, isChecked)
        // Both toasts say the change takes effect only after a restart.
        if (!isChecked) {
            activity.toast("已关闭护眼模式debug开关，重启后生效")
        } else {
            activity.toast("已开启护眼模式debug开关，重启后生效")
        }
    }
}
