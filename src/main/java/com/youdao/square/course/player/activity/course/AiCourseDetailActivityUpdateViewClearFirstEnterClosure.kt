/*
 * A callback that, when run, sets isFirstEnter to false on the AiCourseDetail it was built with.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.course.player.model.aicourse.AiCourseDetail

internal class AiCourseDetailActivityUpdateViewClearFirstEnterClosure(private val detail: AiCourseDetail) : () -> Unit {
    override fun invoke() {
        detail.isFirstEnter = false
    }
}
