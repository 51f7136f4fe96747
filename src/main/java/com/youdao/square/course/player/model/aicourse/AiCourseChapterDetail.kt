/*
 * Holds a chapter's lessons and picks which one to open, saving the pick in preferences under a
 * key built from courseId and chapterId. Call updateData first, because it sets those ids on the
 * chapter and on every lesson. getSelectedLesson tries a pending liveId, then the saved id, and
 * stores its choice through setSelectedLesson. getSelectedLessonIndex and getNextLesson both work
 * from list order.
 */
package com.youdao.square.course.player.model.aicourse

import android.os.Parcel
import android.os.Parcelable
import com.youdao.tools.PreferenceUtil
import kotlinx.parcelize.Parcelize
import kotlin.math.max

@Parcelize
data class AiCourseChapterDetail(
    val lessonList: MutableList<AiCourseChapterLesson>?,
    var courseId: String?,
    var chapterId: String?,
    var liveId: String?
) : Parcelable {
    fun updateData(courseId: String?, chapterId: String?, liveId: String?) {
        this.courseId = courseId
        this.chapterId = chapterId
        this.liveId = liveId
        this.lessonList?.forEach {
            it.chapterId = chapterId
            it.courseId = courseId
        }
    }

    private fun getPreSelectedLessonIdKey(): String {
        // For example, courseId "c1" and chapterId "7" give "pre_selected_lesson_id_key_c1_7". A
        // null id appears as "null" in the key.
        return "pre_selected_lesson_id_key_$courseId" + "_$chapterId"
    }

    fun getSelectedLesson(): AiCourseChapterLesson? {
        val lessonList = this.lessonList
        if (lessonList.isNullOrEmpty()) {
            return null
        }


        if (liveId != null) {
            val temp = lessonList.firstOrNull { it.lessonDetail?.liveId == liveId }
            if (temp != null) {
                // liveId is cleared after a match, so it steers the choice only once. Later calls
                // fall back to the saved id.
                liveId = null
                setSelectedLesson(temp)
                return temp
            }
        }

        val preSelectedLessonId = PreferenceUtil.getString(getPreSelectedLessonIdKey(), "")

        // The saved report marker maps straight to the last lesson, so the report is taken to sit
        // at the end of the list.
        if (preSelectedLessonId == TYPE_REPORT_LESSON_ID) {
            return lessonList.last()
        }
        val selectIndex = lessonList.indexOfFirst { it.lessonId == preSelectedLessonId }
        // An empty or unknown saved id falls back to the first lesson, and that fallback is not
        // saved.
        if (selectIndex == -1) {
            return lessonList[0]
        }
        var selectLesson = lessonList[selectIndex]
        //没有锁定报告，直接返回
        if (!lessonList.last().isLessonLock()) {
            return selectLesson
        }

        // Only while the last lesson is locked, a finished lesson moves the pick forward one
        // place. For example, a done lesson at index 1 of 4 gives index 2.
        if (selectLesson.isLessonDone()) {
            val nextAfterDone = if (selectIndex == lessonList.size - 2) {
                lessonList.last()
            } else {
                lessonList[selectIndex + 1]
            }
            selectLesson = nextAfterDone
        }

        setSelectedLesson(selectLesson)
        return selectLesson
    }

    fun setSelectedLesson(value: AiCourseChapterLesson?) {
        val id = value ?: return
        PreferenceUtil.putString(
            getPreSelectedLessonIdKey(),
            //保存为特殊Id，，下次不用加载数据就能判断
            if (value.isReport()) TYPE_REPORT_LESSON_ID else id.lessonId
        )
    }

    fun getSelectedLessonIndex(): Int {
        // Calling this also saves the selection. A lesson at position 3 gives 2. The first lesson,
        // or a missing one, gives -1 after the max clamp, and a null list gives -1.
        return max(-1, (this.lessonList?.indexOf(getSelectedLesson()) ?: 0) - 1)
    }

    fun getNextLesson(lesson: AiCourseChapterLesson?): AiCourseChapterLesson? {
        val lessonIdValue = lesson ?: return null
        val lessonList = this.lessonList ?: return null
        // Matching is by lessonId, not identity. The result is null for the last lesson or an
        // unknown one.
        val selectIndex = lessonList.indexOfFirst { it.lessonId == lessonIdValue.lessonId }
        if (selectIndex != -1) {
            return lessonList.getOrNull(selectIndex + 1)
        }
        return null
    }
}


//课程类型:LIVE直播课，PRACTICE闯关测评，AI,主教报告REPORT
const val LESSON_TYPE_LIVE = "LIVE"
const val LESSON_TYPE_PRACTICE = "PRACTICE"
const val LESSON_TYPE_AI = "AI"
const val LESSON_TYPE_REPORT = "REPORT"
/**
 * Saved in place of a real lesson id when a report lesson is selected.
 */
const val TYPE_REPORT_LESSON_ID = "type_report_lesson_id"

//学习进度：DOING进行中，TODO待完成，DONE已完成
const val LESSON_PROGRESS_DOING = "DOING"
const val LESSON_PROGRESS_TODO = "TODO"
const val LESSON_PROGRESS_DONE = "DONE"
