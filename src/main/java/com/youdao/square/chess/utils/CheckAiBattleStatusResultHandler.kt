/*
 * A two-string handler that ignores both arguments and simply runs onSuccess.
 */
package com.youdao.square.chess.utils

internal class CheckAiBattleStatusResultHandler(private val onSuccess: () -> Unit) :
    (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        onSuccess()
    }

}
