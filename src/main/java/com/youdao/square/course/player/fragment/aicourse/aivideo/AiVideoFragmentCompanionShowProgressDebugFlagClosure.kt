/*
 * Reads the stored preference flag for showing AI video progress debug info, passing false as the
 * default value.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import com.youdao.tools.PreferenceUtil

internal object AiVideoFragmentCompanionShowProgressDebugFlagClosure : () -> Boolean {

    override fun invoke(): Boolean {
        return PreferenceUtil.getBoolean("show_ai_video_progress_debug_key", false)
    }
}
