/*
 * Saves the push-debug switch in preferences and also sets the static PushConsts.PUSH_DEBUG flag
 * in memory, then shows a confirmation toast.
 */
package com.youdao.square.activity

import android.widget.CompoundButton

import com.youdao.tools.PreferenceUtil
import com.youdao.ydpush.pushcore.common.PushConsts

internal class PushDebugSwitchListener(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("dev_mode_push_debug", isChecked)
        PushConsts.PUSH_DEBUG = isChecked
        activity.toast("修改成功，请重启APP")
    }
}
