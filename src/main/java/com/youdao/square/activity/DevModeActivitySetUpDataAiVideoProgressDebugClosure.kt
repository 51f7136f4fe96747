package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * 进度调试开关
 */
internal class DevModeActivitySetUpDataAiVideoProgressDebugClosure(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    /**
     * Stores the switch state under the AI video progress debug key and confirms with a toast.
     */
    override fun invoke(buttonView: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("show_ai_video_progress_debug_key", isChecked)
        activity.toast("修改成功")
    }
}
