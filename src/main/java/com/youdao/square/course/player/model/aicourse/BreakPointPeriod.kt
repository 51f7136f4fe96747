/*
 * Pairs a breakpoint with a time span; isInner includes both endpoints, so startTime and endTime
 * count.
 */
package com.youdao.square.course.player.model.aicourse

data class BreakPointPeriod(
    val startTime: Int,
    val endTime: Int,
    val breakpoint: VideoBreakpointEntity
) {
    public fun isInner(time: Int): Boolean {
        return startTime <= time && time <= endTime
    }
}
