/*
 * Stores the switch state under the form-test preference key, passes the same value straight to
 * YDLogTracker.setDebugMode, then confirms with a toast.
 */
package com.youdao.square.activity

import android.widget.CompoundButton

import com.youdao.logstats.manager.YDLogTracker
import com.youdao.tools.PreferenceUtil

internal class FormTestSwitchListener(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("dev_mode_use_form_test", isChecked)
        YDLogTracker.setDebugMode(isChecked)
        activity.toast("修改成功")
    }
}
