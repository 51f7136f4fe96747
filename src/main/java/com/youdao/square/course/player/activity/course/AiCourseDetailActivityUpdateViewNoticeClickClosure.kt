/*
 * Handles a click on the course notice by either opening a live-time picker dialog or requesting a
 * jump into the course video. The choice depends on the detail's noticeClassTime flag, and the
 * activity supplies the course id, coroutine scope and dialog host.
 */
package com.youdao.square.course.player.activity.course

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.youdao.square.course.player.dialog.aicourse.SelectLiveTimeDialog
import com.youdao.square.course.player.model.aicourse.AiCourseDetail
import com.youdao.square.course.player.net.PlayerHttpManager

internal class AiCourseDetailActivityUpdateViewNoticeClickClosure(
    private val detail: AiCourseDetail,
    private val activity: AiCourseDetailActivity,
) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        if (detail.noticeClassTime) {
            SelectLiveTimeDialog(
                activity.mCourseId,
                detail.timeList,
                TimeSelectedCallback(activity)
            ).show(activity)
        } else {
            // This prefers the current live lesson's chapter id and live id. With no current
            // lesson, it falls back to lastStudyChapterId and passes a null live id.
            PlayerHttpManager.jumpAiCourseVideo(
                activity.lifecycleScope,
                -1L,
                activity.mCourseId,
                detail.curLiveLesson?.chapterId ?: detail.lastStudyChapterId,
                detail.curLiveLesson?.liveId
            )
        }
    }
}
