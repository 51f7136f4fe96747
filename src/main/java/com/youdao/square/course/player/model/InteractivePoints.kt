/*
 * Pairs XiangQiQuestionInfo content with an integer type and time.
 */
package com.youdao.square.course.player.model

data class InteractivePoints(
    val type: Int,
    val content: XiangQiQuestionInfo,
    val time: Int
)
