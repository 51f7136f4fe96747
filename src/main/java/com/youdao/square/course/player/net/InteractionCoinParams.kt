/*
 * When invoked, writes the four identifiers given at construction into a NetworkRequest._Pair
 * under the keys courseId, lessonId, questionId and sourceId.
 */
package com.youdao.square.course.player.net

import com.youdao.square.base.utils.NetworkRequest

/**
 * interactionCoin请求参数
 */
class InteractionCoinParams(
    private val courseId: String,
    private val lessonId: String,
    private val questionId: String,
    private val sourceId: String,
) : (NetworkRequest._Pair) -> Unit {
    override fun invoke(p1: NetworkRequest._Pair) {
        // Inside with(p1), each `to` call resolves against the p1 receiver first.
        with(p1) {
            "courseId" to courseId
            "lessonId" to lessonId
            "questionId" to questionId
            "sourceId" to sourceId
        }
    }
}
