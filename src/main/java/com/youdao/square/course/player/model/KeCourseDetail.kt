package com.youdao.square.course.player.model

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
    var allSchedules : List<Schedule> = mutableListOf()
    /**
     * Also sets position to the index of the last selected schedule tab, or 0 when none is
     * selected or schedule is null.
     */
    fun getCourseScheduleTabs() : List<CourseScheduleTab>{
        return mutableListOf<CourseScheduleTab>().apply {
            schedule?.forEach {
                this.add(CourseScheduleTab(it.id,it.title))
                if (it.isSelected) {
                    position = this.size - 1
                }
            }
            // Position is only reset when still -1, so a position already set by an earlier call
            // or by the caller is kept.
            if (position == -1) {
                position = 0
            }
        }
    }
    fun getCourseSchedules() : Map<String,Schedule>{
        // Duplicate ids keep the last schedule; null schedule gives an empty map.
        return schedule?.associateBy { schedule -> schedule.id } ?: mapOf()
    }
}
