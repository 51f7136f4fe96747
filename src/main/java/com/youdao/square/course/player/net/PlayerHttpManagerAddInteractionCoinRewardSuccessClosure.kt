package com.youdao.square.course.player.net

/**
 * A reward of one coin or more goes to onSuccess; no coin counts as a failure.
 */
class PlayerHttpManagerAddInteractionCoinRewardSuccessClosure(
    private val onSuccess: (Int) -> Unit,
    private val onFailure: () -> Unit
) : (Int) -> Unit {
    override fun invoke(coin: Int) {
        if (coin > 0) {
            onSuccess.invoke(coin)
        } else {
            onFailure.invoke()
        }
    }
}
