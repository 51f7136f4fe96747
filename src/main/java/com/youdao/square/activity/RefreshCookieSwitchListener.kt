/*
 * Stores the switch state under the is_refersh_cookie preference key, then shows a toast; no
 * in-memory state is changed here.
 */
package com.youdao.square.activity

import android.widget.CompoundButton

import com.youdao.tools.PreferenceUtil

internal class RefreshCookieSwitchListener(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("is_refersh_cookie", isChecked)
        activity.toast("修改成功，请重新启动APP")
    }
}
