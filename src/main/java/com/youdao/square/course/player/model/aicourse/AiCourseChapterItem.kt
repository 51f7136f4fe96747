/*
 * Describes one chapter card and derives its display state from the raw fields: the index badge,
 * the progress icon, the lock flag with its notice, and a logging label. Each value is computed on
 * every read, with nothing cached.
 */
package com.youdao.square.course.player.model.aicourse

import com.youdao.square.base.utils.DateUtils
import com.youdao.square.course.player.R

data class AiCourseChapterItem(
    val index: Int?,
    val id: String,
    val name: String,
    val coverImg: String?,
    //锁定状态：UNLOCK已解锁，其余为锁定
    val lockStatus: String,
    val lockedAlert: String?,
    val onlineTime: Long,
    val chapterProgress: String
) {

    val showIndex: Boolean
        get() = index != null

    val statusResId
        get() = if (chapterProgress == LESSON_PROGRESS_TODO) {
            //待完成
            R.drawable.scp_ic_ai_course_chapter_notdo
        } else if (chapterProgress == LESSON_PROGRESS_DOING) {
            //进行中
            R.drawable.scp_ic_ai_course_chapter_doing
        } else {
            //已完成
            R.drawable.scp_ic_ai_course_chapter_done
        }


    /**
     * Every status except "UNLOCK" counts as locked, including unknown values.
     */
    val isLocked
        get() = lockStatus != "UNLOCK"

    /* LOCK 时提示解锁时间，其他锁定状态提示联系老师解锁 */
    val lockedNotice: String
        get() = if (lockStatus == "LOCK") {
            // Only "LOCK" shows the unlock time, taken from onlineTime. Every other locked status
            // shows the contact-teacher text.
            DateUtils.getSimpleDate(onlineTime, "该章节将于MM月dd日 HH时mm分 解锁")
        } else {
            "课程已锁定，请联系老师解锁~"
        }


    /**
     * Lock is checked first, so a locked chapter with DONE progress still logs as not unlocked.
     */
    fun getLogCardStatus(): String {
        return if (isLocked) {
            "未解锁"
        } else if (chapterProgress == LESSON_PROGRESS_DONE) {
            "已完成"
        } else {
            "已解锁未完成"
        }
    }
}
