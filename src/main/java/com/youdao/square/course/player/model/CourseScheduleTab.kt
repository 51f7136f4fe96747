package com.youdao.square.course.player.model

/**
 * One tab of the course schedule: the id and title of a top-level schedule.
 */
data class CourseScheduleTab(
    val id: String,
    val title: String
)
