/*
 * Runs after a live time is picked: shows a success toast, then reloads the activity's data.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.ui.Toaster

internal class TimeSelectedCallback(private val activity: AiCourseDetailActivity) : () -> Unit {
    override fun invoke() {
        Toaster.show("选择成功")
        activity.initData()
    }
}
