/*
 * Wraps a nullable list of KeCourseItem entries as one data object.
 */
package com.youdao.square.course.player.model

data class AllKeCourse(
    val data: List<KeCourseItem>?
)
