package com.youdao.square.course.player.fragment.aicourse.aivideo

/**
 * What the question page reports when it asks the video to jump: the question it belongs to and
 * the key of the chosen action.
 */
data class ActionReport(
    val questionId: String?,
    val actionKey: String?
)
