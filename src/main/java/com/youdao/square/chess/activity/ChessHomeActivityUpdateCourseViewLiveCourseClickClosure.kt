package com.youdao.square.chess.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.chess.model.HomeCourseStatus
import com.youdao.square.course.player.activity.course.AiCourseDetailActivity
import com.youdao.square.course.player.activity.course.KeCourseDetailActivity
import com.youdao.square.course.player.activity.live.LiveBufferActivity
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.course.player.net.PlayerHttpManager

internal class ChessHomeActivityUpdateCourseViewLiveCourseClickClosure(
    private val schedule: Schedule,
    private val homeCourseStatus: HomeCourseStatus,
    private val activity: ChessHomeActivity,
    private val groupId: String
) : (View) -> Unit {
    /**
     * Live schedules go to playback or the live buffer; others go to course detail, with AI
     * courses taking their own screen in both cases.
     */
    override fun invoke(v: View) {
        if (schedule.isLiving()) {
            if (homeCourseStatus.isAiCourse()) {
                activity.lifecycleScope.let {
                    // Throws if courseId is null; -1 is passed as-is. The request runs in the
                    // activity's lifecycle scope, so it is cancelled when the activity is
                    // destroyed.
                    PlayerHttpManager.jumpAiCourseVideo(
                        it, -1, homeCourseStatus.courseId!!,
                        homeCourseStatus.chapterId, homeCourseStatus.lesson?.liveId
                    )
                    // The jump is marked right after the request is launched, before the request
                    // finishes.
                    activity.setOnStartJump("jump_ai_course_detail_page")
                }
            } else {
                LogUtils.click(activity.getLogPageName(), "我的直播课")
                // Uses the activity's course id rather than the one in homeCourseStatus.
                LiveBufferActivity.newInstance(
                    activity.mContext, activity.mCourseId, schedule.id, schedule.liveId, groupId,
                    schedule = schedule
                )
                activity.setOnStartJump("jump_course_detail_page")
            }
        } else {
            if (homeCourseStatus.isAiCourse()){
                // No click is logged on this branch or on the live AI branch.
                AiCourseDetailActivity.start(activity.mContext,activity.mCourseId,activity.mCourseTitle)
            } else {
                LogUtils.click(activity.getLogPageName(), "我的课程")
                KeCourseDetailActivity.start(activity.mContext, activity.mCourseId)
            }

        }
    }
}
