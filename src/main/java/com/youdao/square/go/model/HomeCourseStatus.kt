/*
 * Holds the home page course state. Whether to switch tabs and which live title to show are both
 * worked out from the optional lesson. Whether it is an AI course is judged from the course id and
 * sub category name.
 */
package com.youdao.square.go.model

import com.youdao.square.base.utils.DateUtils
import com.youdao.square.course.player.model.Schedule

/**
 * 首页课程状态
 */
data class HomeCourseStatus(
        /**
         * 是否有课程
         */
        val hasCourse: Boolean,
        /**
         * 课程ID
         */
        val courseId: String?,
        /**
         * groupId
         */
        val groupId: String?,
        /**
         * 直播课二级名
         */
        val level2Title: String?,
        /**
         * 课表
         */
        val lesson: Schedule?,
        /**
         * 课程标题
         */
        val courseTitle: String?,
        /**
         * 章节ID
         */
        val chapterId: String,
        /**
         * 二级分类名
         */
        val subCategoryName: String?
) {
    /**
     * 是否需要切换Tab
     */
    val needChangeTab: Boolean
        get() = lesson?.isLiving() == true || DateUtils.isToday(lesson?.startTime)

    /**
     * 首页直播课标题
     */
    fun getHomeLiveTitle(): String {
        // With no lesson the title is an empty string.
        val lessonInfo = lesson ?: return ""
        if (lessonInfo.isLiving()) {
            // A lesson that is live shows this title whatever its start time is. level2Title is
            // used before the lesson title whenever it is set.
            return "正在直播 | ${level2Title ?: lessonInfo.title}"
        }
        // A missing start time falls back to the current time, so it is shown as a lesson today.
        val timeMillis = lessonInfo.startTime ?: System.currentTimeMillis()
        val builder = StringBuffer()
        // Today gives "今日 HH:mm 直播 |" and then the title. Other days give "MM.dd", then the short
        // weekday, then "直播 | " and the title.
        if (DateUtils.isToday(timeMillis)) {
            builder.append("今日 ")
            builder.append(DateUtils.getSimpleDate(timeMillis, "HH:mm"))
            builder.append(" 直播 |")
            builder.append(level2Title ?: lessonInfo.title)
        } else {
            builder.append(DateUtils.getSimpleDate(timeMillis, "MM.dd"))
            builder.append(DateUtils.timestampToDayOfWeekShort(timeMillis))
            builder.append("直播 | ")
            builder.append(level2Title ?: lessonInfo.title)
        }
        return builder.toString()
    }

    /**
     * 是否是AI课程
     */
    fun isAiCourse(): Boolean {
        return !courseId.isNullOrBlank() && subCategoryName == "AI动画课"
    }
}
