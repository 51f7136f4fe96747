/*
 * Holds one AI course's detail and derives its screen state from it. A notice shows while a live
 * lesson is running or no live period is chosen. When both hold, the text and button use the
 * choose-time prompt. The last studied chapter id is kept in preferences under one constant key,
 * so every course shares it. chapterList is scanned for that id to find positions. The first-enter
 * flag is stored per user and per course.
 */
package com.youdao.square.course.player.model.aicourse

import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

data class AiCourseDetail(
    val courseId: String,
    val courseTitle: String,
    val tripleScreen: Boolean,
    val ccInfo: AiCourseTeacherInfo?,
    val curLiveLesson: LiveLesson?,
    val chapterList: MutableList<AiCourseChapterItem>,
    val preferLivePeriod: AiCourseLiveTime
) {
    val showNotice: Boolean
        get() = noticeLive || noticeClassTime

    val noticeText: String
        get() = if (noticeClassTime) "还没有选择直播时间哦～" else "直播进行中..."

    val noticeBtnText: String
        get() = if (noticeClassTime) "点我选择" else "进入直播"

    val noticeLive: Boolean
        get() = curLiveLesson != null

    val noticeClassTime: Boolean
        get() = !preferLivePeriod.chosen

    /**
     * A null ccInfo yields false, because null == true is false, so the teacher block needs a
     * non-null ccInfo with a non-blank wxId or wxIcon.
     */
    val showTeacherInfo: Boolean
        get() = ccInfo?.wxId?.isNotBlank() == true || ccInfo?.wxIcon?.isNotBlank() == true

    val timeList: List<AiCourseLiveTimeItem>
        get() = preferLivePeriod.livePeriodList ?: emptyList()

    var lastStudyChapterId: String
        get() = PreferenceUtil.getString(PRE_LAST_STUDY_AI_COURSE_CHAPTER_ID, "")
        set(value) = PreferenceUtil.putString(PRE_LAST_STUDY_AI_COURSE_CHAPTER_ID, value)

    /**
     * Gives the index one before the last studied chapter, floored at 0. For example, a match at
     * index 3 gives 2, and a match at index 0 gives 0. An empty or unmatched id also gives 0.
     */
    val lastStudyChapterPosition: Int
        get() = when {
            lastStudyChapterId.isEmpty() -> 0
            else -> {
                var position = 0
                // return@out leaves the run block, so only the first chapter with a matching id
                // counts.
                run out@{
                    chapterList.forEachIndexed { index, item ->
                        if (item.id == lastStudyChapterId) {
                            position = if (index > 0) index - 1 else 0
                            return@out
                        }
                    }
                }
                position
            }
        }

    /**
     * Uses the same scan as lastStudyChapterPosition but returns the exact matching index; an
     * empty or unmatched id gives 0.
     */
    val handPosition: Int
        get() = when {
            lastStudyChapterId.isEmpty() -> 0
            else -> {
                var position = 0
                run out@{
                    chapterList.forEachIndexed { index, item ->
                        if (item.id == lastStudyChapterId) {
                            position = index
                            return@out
                        }
                    }
                }
                position
            }
        }

    /**
     * Reads true until it has been set; the key embeds the current user id and courseId.
     */
    var isFirstEnter: Boolean
        get() = PreferenceUtil.getBoolean("is_first_enter_ai_course_${UserInfo.getInstance().userId}_$courseId", true)
        set(value) = PreferenceUtil.putBoolean("is_first_enter_ai_course_${UserInfo.getInstance().userId}_$courseId", value)

}
