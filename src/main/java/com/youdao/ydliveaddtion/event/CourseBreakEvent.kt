/*
 * Data class holding one mutable Boolean, start, which defaults to true.
 */
package com.youdao.ydliveaddtion.event

data class CourseBreakEvent(var start: Boolean = true)
