package com.youdao.square.activity

import android.widget.CompoundButton
import com.youdao.tools.PreferenceUtil

/**
 * @Description 课程购买测试开关
 */
internal class DevModeActivitySetUpDataCourseBuyTestClosure(private val activity: DevModeActivity) : (CompoundButton, Boolean) -> Unit {
    /**
     * Stores the switch state under the course-buy test key and confirms with a toast.
     */
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        PreferenceUtil.putBoolean("dev_mode_course_buy_test", isChecked)
        activity.toast("修改成功")
    }

}
