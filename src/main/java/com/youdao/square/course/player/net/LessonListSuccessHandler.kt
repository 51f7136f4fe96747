/*
 * Wraps a success callback so that updateData receives the three stored ids before the same detail
 * object is forwarded to onSuccess.
 */
package com.youdao.square.course.player.net

import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail

private class LessonListSuccessHandler(
    private val courseId: String,
    private val chapterId: String,
    private val liveId: String,
    private val onSuccess: (AiCourseChapterDetail) -> Unit
) : (AiCourseChapterDetail) -> Unit {
    override fun invoke(detail: AiCourseChapterDetail) {
        detail.updateData(courseId, chapterId, liveId)
        onSuccess.invoke(detail)
    }
}
