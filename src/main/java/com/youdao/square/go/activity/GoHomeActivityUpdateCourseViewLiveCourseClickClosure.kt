package com.youdao.square.go.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.course.player.activity.course.AiCourseDetailActivity
import com.youdao.square.course.player.activity.course.KeCourseDetailActivity
import com.youdao.square.course.player.activity.live.LiveBufferActivity
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.course.player.net.PlayerHttpManager
import com.youdao.square.go.model.HomeCourseStatus

class GoHomeActivityUpdateCourseViewLiveCourseClickClosure(
    private val schedule: Schedule,
    private val homeCourseStatus: HomeCourseStatus,
    private val activity: GoHomeActivity,
    private val groupId: String?,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Routing depends on two flags: a live schedule opens the live flow, otherwise a course
        // detail page opens, each split by AI versus regular course.
        if (schedule.isLiving()) {
            if (homeCourseStatus.isAiCourse()) {
                // Throws if courseId is null; the -1 argument is passed unchanged.
                PlayerHttpManager.jumpAiCourseVideo(
                    activity.lifecycleScope,
                    -1,
                    homeCourseStatus.courseId!!,
                    homeCourseStatus.chapterId,
                    homeCourseStatus.lesson?.liveId
                )
                // Records which jump was started, so the activity can tell what the user left for.
                activity.setOnStartJump("jump_ai_course_detail_page")
            } else {
                LogUtils.click(
                    activity.getLogPageName(), "我的直播课"
                )
                // Uses the activity's own course id but the schedule's id and liveId, plus the
                // optional groupId.
                LiveBufferActivity.newInstance(
                    activity.mContext,
                    activity.mCourseId,
                    schedule.id,
                    schedule.liveId,
                    groupId,
                    schedule = schedule
                )
                activity.setOnStartJump("jump_course_detail_page")
            }
        } else {
            // Not live, so both branches open a course detail page for activity.mCourseId.
            if (homeCourseStatus.isAiCourse()) {
                AiCourseDetailActivity.start(
                    activity.mContext,
                    activity.mCourseId,
                    activity.mCourseTitle
                )
            } else {
                LogUtils.click(
                    activity.getLogPageName(), "我的课程"
                )
                KeCourseDetailActivity.start(activity.mContext, activity.mCourseId)
            }

        }
    }

}
