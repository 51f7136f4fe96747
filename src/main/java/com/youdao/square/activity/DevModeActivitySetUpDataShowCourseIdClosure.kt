package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * 课程id显示开关
 *
 */
internal class DevModeActivitySetUpDataShowCourseIdClosure(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    /**
     * Stores the switch state under the course-id display key and confirms with a toast.
     */
    override fun invoke(buttonView: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("dev_mode_show_course_id", isChecked)
        activity.toast("修改成功")
    }
}
