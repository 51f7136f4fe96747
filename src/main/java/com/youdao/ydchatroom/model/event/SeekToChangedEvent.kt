/*
 * Event object carrying a seek progress value as a Long, zero by default.
 */
package com.youdao.ydchatroom.model.event

data class SeekToChangedEvent(
    var progress: Long = 0)
