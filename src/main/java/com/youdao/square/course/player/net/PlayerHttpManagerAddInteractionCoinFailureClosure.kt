package com.youdao.square.course.player.net

/**
 * Any request failure is reported through onFailure; code and message are dropped.
 */
class PlayerHttpManagerAddInteractionCoinFailureClosure(private val onFailure: () -> Unit) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        onFailure.invoke()
    }
}
