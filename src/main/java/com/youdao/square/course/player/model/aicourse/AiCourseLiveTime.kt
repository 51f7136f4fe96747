/*
 * Live period choice; AiCourseDetail treats a null livePeriodList as an empty list.
 */
package com.youdao.square.course.player.model.aicourse

data class AiCourseLiveTime(
    val chosen: Boolean,
    val livePeriodList: List<AiCourseLiveTimeItem>?
)
