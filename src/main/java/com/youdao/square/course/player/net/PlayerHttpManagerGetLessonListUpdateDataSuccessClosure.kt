package com.youdao.square.course.player.net

import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail

/**
 * Stamps the requested course, chapter and live ids on the chapter detail (and its lessons)
 * before handing it on.
 */
class PlayerHttpManagerGetLessonListUpdateDataSuccessClosure(
    private val courseId: String,
    private val chapterId: String,
    private val liveId: String?,
    private val onSuccess: (AiCourseChapterDetail) -> Unit
) : (AiCourseChapterDetail) -> Unit {
    override fun invoke(detail: AiCourseChapterDetail) {
        detail.updateData(courseId, chapterId, liveId)
        onSuccess.invoke(detail)
    }
}
