package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

internal class DevModeActivitySetUpDataClearDailyChampionFailureClosure(
    private val activity: DevModeActivity
) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        // The app reads this flag elsewhere, so the toast asks the user to restart the app before
        // it takes effect.
        PreferenceUtil.putBoolean("dev_mode_ignore_ssl", isChecked)
        activity.toast("修改成功，请重新启动APP")
    }
}
