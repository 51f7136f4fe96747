/*
 * Saves the switch state as the clear-web-cache developer flag in preferences and confirms with a
 * toast; nothing else changes here.
 */
package com.youdao.square.activity

import android.widget.CompoundButton

import com.youdao.tools.PreferenceUtil

internal class ClearWebCacheSwitchListener(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("dev_mode_clear_web_cache", isChecked)
        activity.toast("修改成功")
    }
}
