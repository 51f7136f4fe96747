/*
 * Holds one course summary and derives two things from its optional lesson schedule: whether a tab
 * change is needed, and a live caption text. Captions prefer level2Title over the lesson's own
 * title.
 */
package com.youdao.square.chess.model

import com.youdao.square.base.utils.DateUtils
import com.youdao.square.course.player.model.Schedule

data class HomeCourseStatus(
    val hasCourse: Boolean,
    val courseId: String?,
    val groupId: String?,
    val level2Title: String?,
    val lesson: Schedule?,
    val courseTitle: String?,
    val chapterId: String,
    val subCategoryName: String?
) {

    /**
     * True when the lesson is live or starts today; with a null lesson the result rests on
     * DateUtils.isToday(null).
     */
    val needChangeTab: Boolean
        get() {
            if(lesson?.isLiving() == true || DateUtils.isToday(lesson?.startTime)){
                return true
            }
            return false
        }

    val homeLiveTitle: String
        get() {
            // With no lesson, the caption is empty.
            if (lesson == null) {
                return ""
            }
            if (lesson.isLiving()) {
                return "正在直播 | ${level2Title ?: lesson.title}"
            }
            // Without a start time, fall back to the current time
            val startTime = lesson.startTime ?: System.currentTimeMillis()
            val buffer = StringBuffer()
            // A lesson starting today shows its clock time, e.g. "今日 19:30 直播 |…". Any other day
            // shows month.day plus a short weekday, e.g. "03.15…".
            if (DateUtils.isToday(startTime)) {
                buffer.append("今日 ")
                buffer.append(DateUtils.getSimpleDate(startTime, "HH:mm"))
                buffer.append(" 直播 |")
                buffer.append(level2Title ?: lesson.title)
            } else {
                buffer.append(DateUtils.getSimpleDate(startTime, "MM.dd"))
                buffer.append(DateUtils.timestampToDayOfWeekShort(startTime))
                buffer.append("直播 | ")
                buffer.append(level2Title ?: lesson.title)
            }
            return buffer.toString()
        }

    /**
     * Needs a non-blank courseId and an exact sub-category match.
     */
    fun isAiCourse(): Boolean {
        return !courseId.isNullOrBlank() && subCategoryName == "AI动画课"
    }

}
