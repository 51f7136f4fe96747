/*
 * Models a course detail whose schedule is a tree of Schedule nodes and prepares that tree for
 * display. pre() resets state and restores a stored focus lesson id when none is set. It then
 * collects every node into allSchedules, giving each node a BaseCourseInfo. Finally it marks the
 * focused node and its ancestors as selected, or else the first-child chain from the first root.
 * getCourseScheduleTabs then uses that selection to set position.
 */
package com.youdao.square.course.player.model

import com.youdao.tools.PreferenceUtil

data class KeCourseDetail(
    val courseId: String,
    val courseTitle: String,
    var focusLessonId:String?,
    val groupId: String,
    val isBuy: Int,
    val isLock: Boolean,
    val schedule: List<Schedule>?,
    val k12Render : Boolean,
    var position: Int = -1
) {
    var allSchedules : MutableList<Schedule> = mutableListOf()
    /**
     * position ends as the index of the last selected top-level schedule, so A, B (selected), C
     * gives 1. If nothing is selected and position is still -1, it becomes 0.
     */
    fun getCourseScheduleTabs() : List<CourseScheduleTab>{
        return mutableListOf<CourseScheduleTab>().apply {
            schedule?.forEach {
                this.add(CourseScheduleTab(it.id,it.title))
                if (it.isSelected) {
                    position = this.size - 1
                }
            }
            if (position == -1) {
                position = 0
            }
        }
    }
    /**
     * associateBy keeps the last schedule for a repeated id, and a null schedule yields an empty
     * map.
     */
    fun getCourseSchedules() : Map<String,Schedule>{
        return schedule?.associateBy { schedule -> schedule.id } ?: mapOf()
    }
}


fun KeCourseDetail.pre() {
    this.allSchedules = mutableListOf()
    this.position = -1
    if (focusLessonId.isNullOrBlank()) {
        focusLessonId =
            PreferenceUtil.getString("course_schedule_click_$courseId","")
    }

    schedule?.forEach {
        pre(it)
    }

    // The fallback selects the first root and then the first child at each level below it.
    if (!focuse()) {
        setSelected(schedule?.getOrNull(0))
    }
}

fun KeCourseDetail.pre(root: Schedule?) {
    if (root == null) return
    this.allSchedules.add(root)
    root.baseCourseInfo = BaseCourseInfo(
        this.courseId,
        this.courseTitle,
        this.groupId,
        this.isLock
    )

    root.list?.forEach {
        pre(it)
    }

}

fun setSelected(root: Schedule?) {
    if (root == null) return
    root.isSelected = true
    setSelected(root.list?.getOrNull(0))
}

/**
 * Every root is searched without stopping early, so more than one branch can be marked when ids
 * repeat.
 */
fun KeCourseDetail.focuse(): Boolean {
    var result = false
    val sf = focusLessonId?: ""
    schedule?.forEach {
        val r = focuseDfs(sf, it)
        if (r) {
            result = r
        }
    }
    return result
}

/**
 * On a match, each ancestor on the way back up is marked as selected.
 */
private fun focuseDfs(sf: String, root: Schedule): Boolean {
    if (root.id == sf) {
        root.isSelected = true
        return true
    } else {
        root.list?.forEach {
            val r = focuseDfs(sf, it)
            if (r) {
                root.isSelected = true
                return true
            }
        }
        return false
    }
}

const val STATUS_PROGRESS_UNLEARN = 0
const val STATUS_PROGRESS_LEARNING = 1
const val STATUS_PROGRESS_LEARNED = 2
const val STATUS_PROGRESS_UNCORRECT = 3
const val STATUS_PROGRESS_CORRECTED_UNCHECKED = 4
const val STATUS_PROGRESS_OVERDUE_COMPLETE = 5

const val STATUS_SCHEDULE_ONLINE = 0
const val STATUS_SCHEDULE_OFFLINE = 1
const val STATUS_SCHEDULE_EXPIRE = 2

const val STATUS_LIVE_NOT_START = 3
const val STATUS_LIVING = 4
const val STATUS_LIVE_END = 5

const val GUIDE_LESSON = 102


const val TYPE_LIVE = 0
const val TYPE_VIDEO = 1
const val TYPE_TEST = 2
const val TYPE_URL_JUMP = 6
const val TYPE_ALERT_DIALOG = 7
