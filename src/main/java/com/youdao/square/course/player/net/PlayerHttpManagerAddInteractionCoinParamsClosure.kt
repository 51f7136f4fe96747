package com.youdao.square.course.player.net

import com.youdao.square.base.utils.NetworkRequest

/**
 * Request parameters of the interaction coin reward; sourceId is sent only when known.
 */
class PlayerHttpManagerAddInteractionCoinParamsClosure(
    private val courseId: String,
    private val lessonId: String,
    private val questionId: String,
    private val sourceId: String?
) : (NetworkRequest._Pair) -> Unit {
    override fun invoke(pair: NetworkRequest._Pair) {
        with(pair) {
            "courseId" to courseId
            "lessonId" to lessonId
            "questionId" to questionId
            sourceId?.let { "sourceId" to it }
        }
    }
}
