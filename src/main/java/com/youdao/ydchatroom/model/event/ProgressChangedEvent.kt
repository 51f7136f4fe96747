/*
 * Event object carrying a progress value as a Long, zero when omitted.
 */
package com.youdao.ydchatroom.model.event

data class ProgressChangedEvent(
    var progress: Long = 0)
