/*
 * Models one lesson of a course chapter as a Parcelable and derives from its type, lock, expiry,
 * progress and detail fields the icons, colours, status texts, lock reason, log labels and the
 * fragment that shows it. getStatusResId is the central decision: the done, lock and living checks
 * compare its result with drawable ids, and getLockReason and getFragment combine those checks
 * with getProgressText. Parcel round trips rely on writeToParcel and CREATOR using the same field
 * order, with an int flag before each nullable nested detail.
 */
package com.youdao.square.course.player.model.aicourse

import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.ContextCompat

import com.youdao.commoninfo.Env
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.DateUtils
import com.youdao.square.course.player.R
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.fragment.aicourse.ErrorStateFragment
import com.youdao.square.course.player.fragment.aicourse.PracticeFragment
import com.youdao.square.course.player.fragment.aicourse.aivideo.AiVideoFragment

/**
 * Only courseId and chapterId are var; equals, hashCode and copy are generated from all eleven
 * constructor properties, including the nested detail objects.
 */
data class AiCourseChapterLesson(
    // 课的id
    var courseId: String?,

    // 章节id
    var chapterId: String?,

    // 小课id
    val lessonId: String?,

    // REPORT 学习报告
    // PRACTICE 练习课时
    // LIVE 直播课时
    // AI Ai课时
    val lessonType: String,

    // 是否锁定
    val locked: Boolean,

    // 锁定提示
    val lockedAlert: String?,

    // title
    val title: String,

    // 该小课详情
    val lessonDetail: AiCourseChapterLessonDetail?,

    // TODO 未开始 DOING 进行中 DONE 完成
    val lessonProgress: String?,

    // 该小课进度情况
    val progressDetail: AiCourseChapterLessonProgressDetail?,

    // 章节是否过期
    val expired: Boolean
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AiCourseChapterLesson> = object: Parcelable.Creator<AiCourseChapterLesson> {
            // Fields are read in exactly the order writeToParcel writes them; a flag int of 0
            // before a nested detail yields null, and anything else reads the nested object.
            override fun createFromParcel(source: Parcel?) = AiCourseChapterLesson(
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readString(),
                source!!.readInt() != 0,
                source!!.readString(),
                source!!.readString(),
                if (source!!.readInt() == 0) null else AiCourseChapterLessonDetail.CREATOR.createFromParcel(source!!),
                source!!.readString(),
                if (source!!.readInt() != 0) AiCourseChapterLessonProgressDetail.CREATOR.createFromParcel(source!!) else null,
                source!!.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AiCourseChapterLesson>(size)
        }
    }

    /**
     * Any type other than the four listed returns -1, which is not a drawable id, so callers need
     * to check for it before use.
     */
    fun getTypeResId(): Int = when (lessonType) {
        "LIVE" -> R.drawable.scp_ic_ai_course_lesson_type_live
        "AI" -> R.drawable.scp_ic_ai_course_lesson_type_ai
        "PRACTICE" -> R.drawable.scp_ic_ai_course_lesson_type_practice
        "REPORT" -> R.drawable.scp_ic_ai_course_lesson_type_report
        else -> -1
    }

    /**
     * Colours are resolved through the application context from Env; REPORT and any unknown type
     * both fall into the report colour.
     */
    fun getTypeBgColor(): Int = ContextCompat.getColor(Env.context(), when (lessonType) {
        "LIVE" -> R.color.scp_ai_course_lesson_type_live
        "AI" -> R.color.scp_ai_course_lesson_type_ai
        "PRACTICE" -> R.color.scp_ai_course_lesson_type_practice
        else -> R.color.scp_ai_course_lesson_type_report
    })

    /**
     * 几种状态
     * 1.锁定
     * 2.生成中，点击失败弹窗提示
     * 3.未开始/进行中
     * 4.已完成
     */
    fun getStatusResId(): Int = if (expired) {
        // Expiry overrides every other rule, including the LIVE rules below.
        R.drawable.scp_ic_ai_course_lesson_status_lock
    } else if (lessonType == "LIVE") {
        // For LIVE lessons the lock flag is still checked first, then progress, then live status,
        // then the recording.
        if (locked) {
            R.drawable.scp_ic_ai_course_lesson_status_lock
        } else if (lessonProgress == "DONE") {
            // A finished live lesson with a recording whose URL is blank still shows the lock
            // icon, e.g. record=true and recordUrl="" gives lock rather than done.
            if (lessonDetail?.record == true && lessonDetail?.recordUrl.isNullOrBlank()) {
                R.drawable.scp_ic_ai_course_lesson_status_lock
            } else {
                R.drawable.scp_ic_ai_course_lesson_progress_done
            }
        } else if (lessonDetail?.liveStatus == "LIVING") {
            // The living icon is reachable only when progress is not DONE.
            R.drawable.scp_ic_ai_course_lesson_progress_living
        } else if (lessonDetail?.record == true) {
            if (lessonDetail?.recordUrl.isNullOrBlank()) {
                // 生成中
                R.drawable.scp_ic_ai_course_lesson_status_lock
            } else if (lessonProgress == "TODO") {
                R.drawable.scp_ic_ai_course_lesson_progress_todo
            } else {
                // 进行中
                R.drawable.scp_ic_ai_course_lesson_progress_doing
            }
        } else {
            // 没有回放时视为完成
            R.drawable.scp_ic_ai_course_lesson_progress_done
        }
    } else if (locked) {
        R.drawable.scp_ic_ai_course_lesson_status_lock
    } else if (lessonProgress == "TODO") {
        R.drawable.scp_ic_ai_course_lesson_progress_todo
    } else if (lessonProgress == "DOING") {
        R.drawable.scp_ic_ai_course_lesson_progress_doing
    } else {
        R.drawable.scp_ic_ai_course_lesson_progress_done
    }

    fun isLessonDone(): Boolean = getStatusResId() == R.drawable.scp_ic_ai_course_lesson_progress_done

    fun isLessonLock(): Boolean = getStatusResId() == R.drawable.scp_ic_ai_course_lesson_status_lock

    /**
     * Expiry comes first; the generating message needs both the generating progress text and the
     * lock icon; otherwise lockedAlert is used, or a default text when it is null.
     */
    fun getLockReason(): String {
        return if (expired) {
            "内容已过期，无法查看哦~"
        } else if (getProgressText() == "生成中" && isLessonLock()) {
            "直播回放生成中，请稍等"
        } else {
            lockedAlert ?: "已锁定"
        }

    }

    /**
     * Expired lessons get the expired text and locked ones an empty text before any type-specific
     * rule is applied.
     */
    fun getProgressText(): String {
        if (expired) {
            return "已过期"
        }
        if (locked) {
            return ""
        }

        return when (lessonType) {
            "LIVE" -> if (lessonProgress == "DONE") {
                // For a finished LIVE lesson the text depends only on the recording: generating
                // while its URL is blank, complete once present, ended when there is no recording.
                if (lessonDetail?.record == true) {
                    if (lessonDetail?.recordUrl.isNullOrBlank()) {
                        "生成中"
                    } else {
                        "完成"
                    }
                } else {
                    "已结束"
                }
            } else if (lessonDetail?.liveStatus == "LIVING") {
                "直播中"
            } else if (lessonDetail?.record == true) {
                if (lessonDetail?.recordUrl.isNullOrBlank()) {
                    "生成中"
                } else {
                    if (lessonProgress == "TODO") {
                        "未看"
                    } else {
                        "未完成"
                    }
                }

            } else {
                // 没有回放时视为已结束
                "已结束"
            }
            "AI" -> if (lessonProgress == "TODO") {
                "未看"
            } else if (lessonProgress == "DOING") {
                "${progressDetail?.aiCourseProgress}%"
            } else {
                "完成"
            }
            "PRACTICE" -> if (lessonProgress == "TODO") {
                "未作答"
            } else if (lessonProgress == "DOING") {
                "${progressDetail?.finished}/${progressDetail?.total}"
            } else {
                progressDetail?.practiceFinishNotice.toString()
            }
            else -> ""
        }
    }

    /**
     * Only an unlocked REPORT lesson shows the check button.
     */
    fun getShowCheckBtn() = lessonType == "REPORT" && !locked

    fun getShowSubtitle() = lessonType == "LIVE" && locked

    /**
     * LIVING or FINISHED shows the contact text; otherwise startTime is formatted, using the
     * current time when startTime is null.
     */
    fun getSubtitle() = if (lessonDetail?.liveStatus == "LIVING" || lessonDetail?.liveStatus == "FINISHED") {
        "联系辅导老师选择直播时间"
    } else {
        DateUtils.getSimpleDate(
                lessonDetail?.startTime ?: System.currentTimeMillis(),
                "MM.dd HH:mm开始"
        )
    }

    private fun getPracticeUrl(): String {
        // A null or blank quizId falls back to a fixed default address; DONE selects the finish
        // page template, and both templates take quizId, courseId and lessonId in that order.
        return lessonDetail?.quizId?.takeIf { it.isNotBlank() }?.let {
            if (lessonProgress == "DONE") {
                String.format(
                        PlayerHttpConsts.AI_COURSE_PRACTICE_FINISH_PAGE,
                        it.toString(), courseId, lessonId
                )
            } else {
                String.format(
                        PlayerHttpConsts.AI_COURSE_PRACTICE_PAGE,
                        it.toString(), courseId, lessonId
                )
            }
        } ?: "https://zongheng.youdao.com/"
    }

    /**
     * A null or blank report URL falls back to the same default address used for practice.
     */
    private fun getReportUrl(): String = if (lessonDetail?.reportUrl.isNullOrBlank()) {
        "https://zongheng.youdao.com/"
    } else {
        lessonDetail!!.reportUrl.toString()
    }

    /**
     * Locked lessons, and done lessons whose text is the ended text (a LIVE lesson without a
     * recording), get the error state; an open LIVE lesson returns null, so the caller has to
     * handle live separately, and REPORT or unknown types open the practice fragment with the
     * report URL and true.
     */
    fun getFragment(): BaseFragment<*>? {
        return if (isLessonLock()) {
            ErrorStateFragment.newInstance(this)
        } else if (isLessonDone() && getProgressText() == "已结束") {
            ErrorStateFragment.newInstance(this)
        } else {
            when (lessonType) {
                "LIVE" -> null
                "AI" -> {
                    AiVideoFragment.newInstance(this)
                }
                "PRACTICE" -> PracticeFragment.newInstance(getPracticeUrl())
                else -> PracticeFragment.newInstance(getReportUrl(), true)
            }
        }
    }

    /**
     * Returns 0 when progressDetail or its position is null.
     */
    fun getAiVideoLastProgress() = progressDetail?.videoCurrentPosition ?: 0

    fun isLiving() = getStatusResId() == R.drawable.scp_ic_ai_course_lesson_progress_living

    fun isReport() = lessonType == "REPORT"

    fun getLogLessonType(): String = when (lessonType) {
        "LIVE" -> "直播课时"
        "AI" -> "AI课时"
        "PRACTICE" -> "练习课时"
        else -> "学习报告"
    }

    fun getLogLockStatus() = if (isLessonLock()) "未解锁" else "已解锁"

    fun getLogPageName() = when (lessonType) {
        "LIVE" -> "直播课时学习页"
        "AI" -> "AI课时学习页"
        "PRACTICE" -> "练习课时学习页"
        else -> "学习报告页"
    }

    /**
     * True whenever lessonDetail is null or its record flag is not true.
     */
    fun isTrialClass() = if (lessonDetail?.record == true) false else true

    override fun describeContents(): Int = 0

    /**
     * Order must match createFromParcel; booleans are written as 1 or 0, and each nullable nested
     * detail is written after a flag of 1 or replaced by a flag of 0.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(courseId)
        dest!!.writeString(chapterId)
        dest!!.writeString(lessonId)
        dest!!.writeString(lessonType)
        dest!!.writeInt(if (locked) 1 else 0)
        dest!!.writeString(lockedAlert)
        dest!!.writeString(title)
        if (lessonDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lessonDetail.writeToParcel(dest, flags)
        }
        dest.writeString(lessonProgress)
        if (progressDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progressDetail.writeToParcel(dest, flags)
        }
        dest.writeInt(if (expired) 1 else 0)
    }
}
