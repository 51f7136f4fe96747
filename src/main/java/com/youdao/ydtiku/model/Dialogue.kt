/*
 * Start and end times of one dialogue span, as Long values.
 */
package com.youdao.ydtiku.model

data class Dialogue(
    val startTime: Long,
    val endTime: Long
)
