/*
 * Pairs a live id with a chapter id as a plain value.
 */
package com.youdao.square.course.player.model.aicourse

data class LiveLesson(
    val liveId: String,
    val chapterId: String
)
