package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * Saves the multi-play judgement flag straight from the switch state.
 */
internal class DevModeActivitySetUpDataNotJudgeMultiPlayClosure(private val activity: DevModeActivity): (CompoundButton, Boolean) -> Unit {
    override fun invoke(buttonView: CompoundButton, isChecked: Boolean) {
        // The key is uppercase, unlike the lowercase keys of the other switches.
        PreferenceUtil.putBoolean("DEV_MODE_NOT_JUDGE_MULTI_PLAY", isChecked)
        activity.toast("修改成功")
    }
}
