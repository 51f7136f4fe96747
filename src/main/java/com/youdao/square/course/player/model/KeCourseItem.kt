/*
 * KeCourseItem holds one course entry for a paged list and tells the list differ whether two
 * entries are the same item and whether their shown content changed. getRealCourseTime turns the
 * status, live flag, next live time, expiry and start dates into one label. courseTimeColor reads
 * that label's text to pick red or black, and courseTimeAlpha then derives opacity from that
 * color, so the three are meant to be called in that order.
 */
package com.youdao.square.course.player.model

import androidx.core.content.ContextCompat

import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.DifferData
import com.youdao.square.course.player.R
import com.youdao.tools.DateUtils
import com.youdao.keuirepos.util.EmptyUtils

/**
 * @param coursestatus 4 过期
 * @param live  1 直播
 */
data class KeCourseItem(
    val categoryName: String,
    val commented: Boolean,
    val courseId: String,
    val courseTime: String,
    val coursestatus: Int?,
    val courseTitle: String,
    val expireDate: String,
    val extraParams: ExtraParams?,
    val groupId: String?,
    val index: Int,
    val isXbk: Boolean,
    val nextLiveTime: Long?,
    val lessonId: String?,
    val live: Int?, //1直播
    val liveId: String?,
    val purchasedTime: String,
    val recorded: Boolean,
    val renewable: Boolean,
    val teacher: List<Teacher>?,
    val totalCourses: Int,
    val xbk: Boolean,
    val subCategoryName: String?

) : DifferData {

    /**
     * Identity rests on courseId alone; anything that is not a KeCourseItem gives null, which
     * never equals the courseId.
     */
    override fun areItemsTheSame(data: DifferData): Boolean {
        return (data as? KeCourseItem)?.courseId == this.courseId
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        val data = data as? KeCourseItem ?: return false
        // The computed label is compared too, so a row redraws when its text shifts with the clock
        // even though no field changed.
        return data.courseId == this.courseId
                && data.courseTime == this.courseTime
                && data.expireDate == this.expireDate
                && data.isAiCourse() == this.isAiCourse()
                && data.courseTitle == this.courseTitle
                && data.teacher == this.teacher
                && data.live == this.live
                && data.getRealCourseTime() == this.getRealCourseTime()
    }


    /**
     * 最多显示三位老师
     */
    fun getViewTeacher(): List<Teacher> {
        // With five teachers, dropLast(2) keeps the first three.
        return when ((teacher?.size ?: 0)) {
            0 -> listOf()
            in 1..3 -> teacher ?: listOf()
            else -> teacher?.dropLast((teacher?.size ?: 0) - 3) ?: listOf()
        }
    }

    fun isXiaoban() = extraParams?.business == "xiaoban"
    fun isLiving() = live == 1
    fun isAiCourse() = subCategoryName == "AI动画课"

    /**
     * 按课程状态、直播状态、下节课时间、过期时间和开课时间生成展示文案
     */
    fun getRealCourseTime(): String {
        // Blank or empty dates become 0L, which the branches below treat as missing.
        val startTime = if (!EmptyUtils.isEmpty(courseTime)) {
            //课堂开始时间
            DateUtils.getTimeStamp(courseTime)
        } else 0L
        val expireTime = if (expireDate.isNotBlank()) {
            //课堂过期时间
            DateUtils.getTimeStamp(expireDate)
        } else 0L

        // Checks run in priority order: expired status, then live, then next live time, then the
        // expiry window, then the start time.
        if (coursestatus == 4) {
            return "已过期"
        }

        if (isLiving()) {
            return "正在直播"
        }


        nextLiveTime?.let {
            // A next live time of zero falls through to the date-based labels.
            if (it == 0L) return@let
            val diff = DateUtils.getTimeBetween(System.currentTimeMillis(), it)
            // A gap of 3 gives "下节课：" with month, day, weekday and time; 7 or more drops the
            // weekday and time; zero or less shows today's time.
            return when {
                diff >= 7 -> "下节课：" + DateUtils.getSimpleDate(it, "MM月dd日")
                diff > 0 -> "下节课：" + DateUtils.getSimpleDate(it, "MM月dd日 E HH:mm")
                else -> "今天 " + DateUtils.getSimpleDate(it, "HH:mm") + " 上课"
            }
        }

        val mDayTiming = DateUtils.getTimeBetween(DateUtils.getNowTimestamp(), startTime)
        val mEndTiming = DateUtils.getTimeBetween(DateUtils.getNowTimestamp(), expireTime)
        // An expiry less than 7 days away overrides every start-time label, so 2 gives "距离课程失效还有 2
        // 天" and a negative gap gives "已过期".
        return if (mEndTiming < 7) {
            when {
                mEndTiming > 0 -> "距离课程失效还有 $mEndTiming 天"
                mEndTiming == 0 -> "今天 ${DateUtils.getSimpleDate(
                    expireTime,
                    "HH:mm"
                )} 课程失效"
                else -> "已过期"
            }
        } else {
            // Without a start timestamp, xiaoban courses show their validity date if one exists;
            // all other courses show courseTime as given.
            if (startTime == 0L) {
                if (isXiaoban()) {
                    if (expireDate.isNotEmpty())
                        "有效期：$expireDate" else courseTime
                } else {
                    courseTime
                }
            } else {
                // A start 10 days away shows the raw courseTime, 3 days away shows a countdown,
                // and a start already past shows the validity date.
                when {
                    mDayTiming >= 7 -> "开课时间：$courseTime"
                    mDayTiming > 0 -> "距离开课还有 $mDayTiming 天"
                    mDayTiming == 0 -> "今天 ${DateUtils.getSimpleDate(
                        startTime,
                        "HH:mm"
                    )} 开课"
                    else -> "有效期：$expireDate"
                }
            }


        }

    }

    /**
     * The parameter shadows the courseTime property and should be the label from
     * getRealCourseTime, since only its wording decides the color; a live course is red whatever
     * the text.
     */
    fun courseTimeColor(courseTime: String): Int {
        val colorRed = ContextCompat.getColor(Env.context(), R.color.ke_course_live_red)
        val colorBlack = ContextCompat.getColor(Env.context(), R.color.common_text_color_1)

        return when {
            live == 1 -> {
                colorRed
            }

            courseTime.contains("今天") -> {
                colorRed
            }

            courseTime.contains("课程失效") -> {
                colorRed
            }

            courseTime.contains("距离开课") -> {
                colorRed
            }

            else -> colorBlack
        }
    }

    /**
     * Being expired wins at 0.3; otherwise only the same live red resource color gets full
     * opacity, and every other color gets 0.5.
     */
    fun courseTimeAlpha(color: Int, isExpired: Boolean): Float {
        return when {
            isExpired -> 0.3F
            color == ContextCompat.getColor(Env.context(), R.color.ke_course_live_red) -> 1F
            else -> 0.5F
        }
    }
}
